/*
 * Shows an options form with two exclusive choice groups and two numeric fields, and keeps their
 * four values in Options, saved as one record. The static initializer fills the settings table and
 * loads any saved record before the first instance is built, so the constructor can seed its
 * controls from Options. On save, commandAction copies the controls back into Options, writes them
 * as byte, int, int, byte to record 1 and returns to the main menu. Back returns without changes.
 */
package ui;

import config.Options;

import taldanex.GameMidlet;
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
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Display;

import unnamed.Static;

public final class OptionsScreen implements CommandListener {

	/**
	 * Constants used as indices, sizes, MIDP codes and flags: 1 also serves as true, priority and
	 * record ID, 0 as first index, and entries 7 and 8 hold the defaults 50 and 10000.
	 */
	private static int[] settings;
	private static RecordStore recordStore;
	private static ByteArrayOutputStream byteOut;
	private static DataOutputStream outputStream;
	private static DataInputStream inputStream;
	private static ByteArrayInputStream byteIn;
	public static ChoiceGroup choiceGroup;
	public static ChoiceGroup choiceGroup2;
	public Form mainForm = new Form(Texts.get(""));
	private Command saveCommand;
	private Command backCommand;
	private TextField percentField;
	private TextField intervalField;

	public OptionsScreen() {
		mainForm.append(Texts.get(""));
		String[] labels = new String[settings[1]];
		labels[settings[2]] = Texts.get("");
		labels[settings[0]] = Texts.get("");
		// Type 1 is Choice.EXCLUSIVE, so one of the two entries is selected, and the stored
		// switchChoice (0 or 1) picks it.
		mainForm.append(choiceGroup = new ChoiceGroup(null, settings[0], labels, new Image[settings[1]]));
		choiceGroup.setSelectedIndex(Options.switchChoice, settings[0] != 0);
		// Max size 2 with constraint 2 (TextField.NUMERIC) allows at most two characters, so the
		// default 50 fits but 100 cannot be typed.
		mainForm.append(percentField = new TextField(Texts.get(""), String.valueOf(Options.shortNumber), settings[1], settings[1]));
		// Same numeric constraint but up to 500 characters, far more than an int holds, so
		// parseInt can overflow and the old value is then kept.
		mainForm.append(intervalField = new TextField(Texts.get(""), String.valueOf(Options.longNumber), settings[3], settings[1]));
		mainForm.append(Texts.get(""));
		String[] labels2 = new String[settings[4]];
		labels2[settings[2]] = Texts.get("");
		labels2[settings[0]] = Texts.get("");
		labels2[settings[1]] = Texts.get("");
		labels2[settings[5]] = Texts.get("");
		mainForm.append(choiceGroup2 = new ChoiceGroup(null, settings[0], labels2, new Image[settings[4]]));
		choiceGroup2.setSelectedIndex(Options.listChoice, settings[0] != 0);
		// Command type 4 is Command.OK and type 7 below is Command.EXIT, both at priority 1.
		mainForm.addCommand(saveCommand = new Command(Texts.get(""), settings[4], settings[0]));
		mainForm.addCommand(backCommand = new Command(Texts.get(""), settings[6], settings[0]));
		mainForm.setCommandListener(this);
	}

	public final void commandAction(Command c, Displayable displayable) {
		if (c == saveCommand) {
			// Only index 0 maps to 0. Every other state stores 1.
			Options.switchChoice = (byte)(choiceGroup.isSelected(settings[2]) ? settings[2] : settings[0]);
			try {
				Options.shortNumber = Integer.parseInt(percentField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}
			try {
				Options.longNumber = Integer.parseInt(intervalField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}
			// Tests indices 0, 1 and 2 in turn and falls back to 3, so listChoice is always 0 to
			// 3.
			Options.listChoice = (byte)(choiceGroup2.isSelected(settings[2]) ? settings[2] : choiceGroup2.isSelected(settings[0]) ? settings[0] : choiceGroup2.isSelected(settings[1]) ? settings[1] : settings[5]);
			
			try {
				// record layout: byte, int, int, byte
				byteOut = new ByteArrayOutputStream();
				outputStream = new DataOutputStream(byteOut);
				outputStream.writeByte(Options.switchChoice);
				outputStream.writeInt(Options.shortNumber);
				outputStream.writeInt(Options.longNumber);
				outputStream.writeByte(Options.listChoice);
				outputStream.flush();
				outputStream.close();
				byteOut.flush();
				// The second argument is true, passed as the create-if-missing flag.
				recordStore = lib.RecordStore.openRecordStore(Texts.get(""), settings[0] != 0);
				byte[] d = byteOut.toByteArray();
				byteOut.close();
				// The first save adds the record, which is ID 1 in a fresh store. Later saves
				// overwrite ID 1, the same record cinitclone reads.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(d, settings[2], d.length);
				} else {
					recordStore.setRecord(settings[0], d, settings[2], d.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception e) {
			}

			// Reached even when saving threw, because the catch above swallows the error.
			Display.getDisplay(GameMidlet.instance)
					.setCurrent(taldanex.Screens.mainMenu);
			taldanex.Screens.showMessage(Texts.get(""));

		}

		if (c == backCommand) {
			Display.getDisplay(GameMidlet.instance)
				.setCurrent(taldanex.Screens.mainMenu);
		}

	}

	public static void cinitclone() {
		// shared constants used as indices, sizes and defaults
		settings = new int[9];

		settings[0] = 1;
		settings[1] = 2;
		settings[2] = 0;
		settings[3] = 500;
		settings[4] = 4;
		settings[5] = 3;
		settings[6] = 7;

		settings[7] = 50;
		settings[8] = 10000;

		// These defaults remain when no record exists. A read that fails partway keeps the fields
		// loaded before the failure.
		Options.switchChoice = (byte)settings[2];
		Options.shortNumber = settings[7];
		Options.longNumber = settings[8];

		Options.listChoice = (byte)settings[0];

		try {
			recordStore = lib.RecordStore.openRecordStore(Texts.get(""), settings[0] != 0);
			if (recordStore.getNumRecords() != 0) {
				// record layout: byte, int, int, byte
				byteIn = new ByteArrayInputStream(recordStore.getRecord(settings[0]));
				inputStream = new DataInputStream(byteIn);

				Options.switchChoice = inputStream.readByte();
				Options.shortNumber = inputStream.readInt();
				Options.longNumber = inputStream.readInt();
				Options.listChoice = inputStream.readByte();
			}

			recordStore.closeRecordStore();
		} catch (Exception e) {
		}

	}

	static {
		Static.regClass(8);
		cinitclone();
	}

	/**
	 * After this the constructor would throw NullPointerException, since it indexes settings.
	 */
	public static void clears() {
		settings = null;
		recordStore = null;
		byteOut = null;
		outputStream = null;
		inputStream = null;
		byteIn = null;
		choiceGroup = null;
		choiceGroup2 = null;
	}


}
