/*
 * Shows a form with two two-option exclusive choices and saves the selections as two bytes in a
 * record store, which the static initializer reads back into Settings when the class loads. Saving
 * writes both bytes, creating the record or overwriting record 1, then returns to the main menu
 * with a message. The form and the command handler share the static config table and the two
 * choice groups, so cinitclone must have run before a screen is built.
 */
package f.ui;

import f.config.Settings;
import f.Static;
import app.taldanex5.GameMidlet;
import app.taldanex5.MainMenu;
import app.taldanex5.Texts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import lib.Display;

public final class RecordStoreScreen implements CommandListener {

	public Form mainForm;
	public static ChoiceGroup choiceOne;
	public static ChoiceGroup choiceTwo;
	private Command backCommand;
	private Command saveCommand;
	private static RecordStore recordStore;
	private static ByteArrayInputStream byteIn;
	private static DataInputStream dataIn;
	private static ByteArrayOutputStream byteOut;
	private static DataOutputStream dataOut;

	/**
	 * Holds the shared constants: index 0 is also the value 1 (the true create flag, record id 1,
	 * exclusive choice type and command priority), index 1 is the option count 2, index 2 is 0,
	 * and 3 and 4 are command types.
	 */
	private static int[] config;

	static {
		Static.regClass(4);
		cinitclone();
	}

	// Sets up the constants and loads the saved options from the record store.
	public static void cinitclone() {
		config = new int[5];
		config[0] = 1;
		config[1] = 2;
		config[2] = 0;
		config[3] = 4;
		config[4] = 7;
		Settings.optionOne = (byte) config[2];
		Settings.optionTwo = (byte) config[2];
		// Both options default to 0 first, so a missing record or a failure before the first read
		// leaves them at 0.
		try {
			recordStore = lib.RecordStore.openRecordStore(Texts.get(""), config[0] != 0);
			if (recordStore.getNumRecords() != 0) {
				// The bytes are read in the same order commandAction writes them.
				byteIn = new ByteArrayInputStream(recordStore.getRecord(config[0]));
				dataIn = new DataInputStream(byteIn);
				Settings.optionOne = dataIn.readByte();
				Settings.optionTwo = dataIn.readByte();
			}
			recordStore.closeRecordStore();
			return;
		} catch (Exception exception) {
			return;
		}
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == saveCommand) {
			// Selecting item 0 stores 0 and anything else stores 1, so each option is always 0 or
			// 1.
			Settings.optionOne = (byte) (choiceOne.isSelected(config[2]) ? config[2] : config[0]);
			Settings.optionTwo = (byte) (choiceTwo.isSelected(config[2]) ? config[2] : config[0]);
			try {
				byteOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(byteOut);
				dataOut.writeByte(Settings.optionOne);
				dataOut.writeByte(Settings.optionTwo);
				dataOut.flush();
				dataOut.close();
				byteOut.flush();

				recordStore = lib.RecordStore.openRecordStore(Texts.get(""), config[0] != 0);
				byte byteArray[] = byteOut.toByteArray();
				byteOut.close();
				// An empty store gets the record added; otherwise record 1 is replaced in place.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(byteArray, config[2], byteArray.length);
				} else {
					recordStore.setRecord(config[0], byteArray, config[2], byteArray.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception exception) {
			}
			// The menu and message are shown even if saving threw, because the exception is
			// swallowed above.
			Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
			MainMenu.showMessage(Texts.get(""));
		}
		if (command == backCommand) {
			Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
		}
	}

	public RecordStoreScreen() {
		mainForm = new Form(Texts.get(""));
		mainForm.append(Texts.get(""));
		String[] labelsOne = new String[config[1]];
		labelsOne[config[2]] = Texts.get("");
		labelsOne[config[0]] = Texts.get("");
		choiceOne = new ChoiceGroup(null, config[0], labelsOne,
				new Image[config[1]]);
		mainForm.append(choiceOne);
		// The saved option doubles as the item index, so 0 selects the first label and 1 the
		// second.
		choiceOne.setSelectedIndex(Settings.optionOne, true);
		mainForm.append(Texts.get(""));
		String[] labelsTwo = new String[config[1]];
		labelsTwo[config[2]] = Texts.get("");
		labelsTwo[config[0]] = Texts.get("");
		choiceTwo = new ChoiceGroup(null, config[0], labelsTwo,
				new Image[config[1]]);
		mainForm.append(choiceTwo);
		choiceTwo.setSelectedIndex(Settings.optionTwo, true);
		mainForm.addCommand(
				saveCommand = new Command(Texts.get(""), config[3], config[0]));
		mainForm.addCommand(
				backCommand = new Command(Texts.get(""), config[4], config[0]));
		mainForm.setCommandListener(this);
	}

	/**
	 * After this, config is null, so cinitclone must run again before constructing a screen or
	 * handling a command.
	 */
	public static void clears() {
		config = null;
		dataIn = null;
		byteIn = null;
		recordStore = null;
		dataOut = null;
		choiceOne = null;
		byteOut = null;
		choiceTwo = null;
	}
}
