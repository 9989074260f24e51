/*
 * Builds a settings form with three exclusive choice groups, preselected from the values in
 * Settings, and keeps those three values as a three-byte record in a record store. Class
 * initialization runs cinitclone, which fills the constants table and loads any saved record into
 * Settings, so the constructor can rely on both. On save, commandAction maps the selections back
 * into Settings, writes the bytes in the order one, two, three, and returns to the main menu; back
 * only returns. clears drops the static references, constants included.
 */
package menu;

import game.Settings;

import taldanex.GameMidlet;
import taldanex.Screens;
import taldanex.Texts;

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

import unnamed.Static;

public final class MenuScreen implements CommandListener {

	private Command cmdBack;
	private Command cmdSave;
	public static ChoiceGroup choiceOne;
	public static ChoiceGroup choiceTwo;
	public static ChoiceGroup choiceThree;
	private static DataInputStream inputStream;
	private static DataOutputStream outputStream;
	private static ByteArrayInputStream inputBuffer;
	private static ByteArrayOutputStream outputBuffer;
	private static RecordStore recordStore;
	/**
	 * Fixed table filled by cinitclone as {1, 2, 0, 4, 3, 7}; its entries serve as indices, array
	 * sizes, command settings and a boolean flag throughout the class.
	 */
	private static int[] constants;

	public Form mainForm;

	static {
		Static.regClass(1);
		// Must run before any constructor call, because the constructor indexes constants and
		// reads the Settings values this loads.
		cinitclone();
	}

	public MenuScreen() {
		this.mainForm = new Form(Texts.get(""));
		mainForm.append(Texts.get(""));
		mainForm.append(Texts.get(""));
		String[] firstOptions = new String[constants[1]];
		firstOptions[constants[2]] = Texts.get("");
		firstOptions[constants[0]] = Texts.get("");
		// Choice type 1 is exclusive, so exactly one entry is selected at a time; the image array
		// has the same length as the options with every element null.
		mainForm.append(choiceOne = new ChoiceGroup(null, constants[0], firstOptions, new Image[constants[1]]));
		// The stored setting is used directly as the index, so it must stay within 0..1 for this
		// group.
		choiceOne.setSelectedIndex(Settings.choiceOneValue, constants[0] != 0);
		mainForm.append(Texts.get(""));
		String[] secondOptions = new String[constants[3]];
		secondOptions[constants[2]] = Texts.get("");
		secondOptions[constants[0]] = Texts.get("");
		secondOptions[constants[1]] = Texts.get("");
		secondOptions[constants[4]] = Texts.get("");
		mainForm.append(choiceTwo = new ChoiceGroup(null, constants[0], secondOptions, new Image[constants[3]]));
		choiceTwo.setSelectedIndex(Settings.choiceTwoValue, constants[0] != 0);
		mainForm.append(Texts.get(""));
		String[] thirdOptions = new String[constants[1]];
		thirdOptions[constants[2]] = Texts.get("");
		thirdOptions[constants[0]] = Texts.get("");
		mainForm.append(choiceThree = new ChoiceGroup(null, constants[0], thirdOptions, new Image[constants[1]]));
		choiceThree.setSelectedIndex(Settings.choiceThreeValue, constants[0] != 0);
		// Save is created with command type 4 and back with type 7, both at priority 1.
		mainForm.addCommand(cmdSave = new Command(Texts.get(""), constants[3], constants[0]));
		mainForm.addCommand(cmdBack = new Command(Texts.get(""), constants[5], constants[0]));
		mainForm.setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == this.cmdSave) {
			// map the selected entries to the stored setting values
			Settings.choiceOneValue = (byte) (choiceOne.isSelected(constants[2]) ? constants[2] : constants[0]);
			// Example: with the third of four entries selected, the tests for indices 0 and 1 fail
			// and index 2 matches, storing 2; only a selection of the last entry falls through to
			// 3.
			Settings.choiceTwoValue = (byte) (choiceTwo.isSelected(constants[2])
					? constants[2]
					: choiceTwo.isSelected(constants[0])
					? constants[0]
					: choiceTwo.isSelected(constants[1])
					? constants[1]
					: constants[4]);
			Settings.choiceThreeValue = (byte) (choiceThree.isSelected(constants[2]) ? constants[2] : constants[0]);
			try {
				outputBuffer = new ByteArrayOutputStream();
				(outputStream = new DataOutputStream(outputBuffer)).writeByte(Settings.choiceOneValue);
				outputStream.writeByte(Settings.choiceTwoValue);
				outputStream.writeByte(Settings.choiceThreeValue);
				outputStream.flush();
				outputStream.close();
				outputBuffer.flush();
				// Passes true as the second argument, so the first save can find the store empty
				// rather than failing.
				recordStore = lib.RecordStore.openRecordStore(Texts.get(""), constants[0] != 0);
				byte[] bs = outputBuffer.toByteArray();
				outputBuffer.close();
				// first save adds the record, later saves overwrite record 1
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(bs, constants[2], bs.length);
				} else {
					// Overwrites record ID 1, the ID the first addRecord is expected to produce
					// and the one cinitclone reads back.
					recordStore.setRecord(constants[0], bs, constants[2], bs.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception e) {
			}
			// Navigation and the message happen even when writing the record threw, because the
			// exception is caught and ignored above.
			Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu);
			Screens.showMessage(Texts.get(""));
		}
		if (command == this.cmdBack) {
			Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu);
		}
	}

	/**
	 * After this, constants is null, so building another MenuScreen or saving would throw a
	 * NullPointerException unless cinitclone runs again.
	 */
	public static void clears() {
		choiceOne = null;
		inputStream = null;
		recordStore = null;
		choiceTwo = null;
		constants = null;
		outputBuffer = null;
		outputStream = null;
		choiceThree = null;
		inputBuffer = null;
	}

	public static void cinitclone() {
		constants = new int[6];

		constants[0] = 1;
		constants[1] = 2;
		constants[2] = 0;
		constants[3] = 4;
		constants[4] = 3;
		constants[5] = 7;
		// Defaults 0, 0 and 1 remain when no record exists, or for any byte not yet read when
		// loading throws.
		Settings.choiceOneValue = (byte)constants[2];
		Settings.choiceTwoValue = (byte)constants[2];
		Settings.choiceThreeValue = (byte)constants[0];
		// load the saved settings, if any
		try {
			if ((recordStore = lib.RecordStore.openRecordStore(Texts.get(""), constants[0] != 0)).getNumRecords() != 0) {
				inputBuffer = new ByteArrayInputStream(recordStore.getRecord(constants[0]));
				// Bytes are read in the same order commandAction writes them, so the record must
				// hold at least three bytes.
				Settings.choiceOneValue = (inputStream = new DataInputStream(inputBuffer)).readByte();
				Settings.choiceTwoValue = inputStream.readByte();
				Settings.choiceThreeValue = inputStream.readByte();
			}
			recordStore.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
