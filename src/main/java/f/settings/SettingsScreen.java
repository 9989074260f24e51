/*
 * Builds a settings form with a two-option exclusive choice and a numeric delay field, seeded from
 * Preferences.mode and Preferences.delay. Saving writes the mode as one byte and the delay as a
 * long into a single record of a record store, then returns to the main menu. The static
 * initializer first resets both preferences to defaults and then loads the stored record if there
 * is one, so the values are ready before any form is built. Writing and reading use the same
 * byte-then-long layout, so their order must match.
 */
package f.settings;

import f.core.Preferences;
import f.Static;
import app.taldanex5.GameMidlet;
import app.taldanex5.MainMenu;
import app.taldanex5.Strings;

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

public final class SettingsScreen implements CommandListener {

	private TextField textField;
	/**
	 * Static, so clears can drop it; each new SettingsScreen replaces it, and commandAction reads
	 * whichever one was built last.
	 */
	public static ChoiceGroup choiceGroup;
	public Form form;
	static {
		Static.regClass(6);
		// Runs once when the class is loaded, so Preferences holds the stored values before the
		// constructor reads them.
		cinitclone();
	}
	private Command saveCommand;
	private Command backCommand;

	private static DataInputStream inputStream;
	private static ByteArrayOutputStream byteOutput;
	private static ByteArrayInputStream byteInput;
	private static RecordStore recordStore;
	private static DataOutputStream outputStream;

	public SettingsScreen() {
		this.form = new Form(Strings.str(""));
		this.form.append(Strings.str(""));
		choiceGroup = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, new String[] {
				Strings.str(""),
				Strings.str("") }, new Image[2]);
		this.form.append(choiceGroup);
		// Mode is used directly as the choice index, so only 0 or 1 is a valid index here.
		choiceGroup.setSelectedIndex(Preferences.mode, true);
		// The NUMERIC constraint limits input to an integer, at most 500 characters long.
		this.textField = new TextField(Strings.str(""), String.valueOf(Preferences.delay), 500, TextField.NUMERIC);
		this.form.append(this.textField);
		this.form.addCommand(this.saveCommand = new Command(Strings.str(""), Command.OK, 1));
		this.form.addCommand(backCommand = new Command(Strings.str(""), Command.EXIT, 1));
		this.form.setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == saveCommand) {
			// Choice index 0 maps to mode 0, and any other selection maps to mode 1.
			Preferences.mode = (choiceGroup.isSelected(0) ? (byte) 0 : (byte) 1);
			try {
				// For example, " 250 " is trimmed and parsed as 250, while an empty field throws
				// and leaves the old delay in place.
				Preferences.delay = Long.parseLong(this.textField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}
			try {
				byteOutput = new ByteArrayOutputStream();
				outputStream = new DataOutputStream(byteOutput);
				// The record is nine bytes: one mode byte, then an eight-byte delay, read back in
				// this order by cinitclone.
				outputStream.writeByte(Preferences.mode);
				outputStream.writeLong(Preferences.delay);
				outputStream.flush();
				outputStream.close();
				byteOutput.flush();
				recordStore = lib.RecordStore.openRecordStore(Strings.str(""), true);
				byte[] data = byteOutput.toByteArray();
				byteOutput.close();
				// The first save adds the record, which takes ID 1 in a new store, and later saves
				// overwrite record 1.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(data, 0, data.length);
				} else {
					recordStore.setRecord(1, data, 0, data.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception exception) {
			}
			Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.screen);
			MainMenu.showMessage(Strings.str(""));
		}
		// Reached for every command, so Back also returns to the main menu.
		Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.screen);
	}

	/** Resets the settings to their defaults, then loads any saved ones from the record store. */
	public static void cinitclone() {
		Preferences.mode = 0;
		Preferences.delay = 1000L;
		try {
			recordStore = lib.RecordStore.openRecordStore(Strings.str(""), true);
			// If the stored record is too short, the read throws and is caught, so mode may
			// already be loaded while delay keeps its default.
			if (recordStore.getNumRecords() != 0) {
				byteInput = new ByteArrayInputStream(recordStore.getRecord(1));
				inputStream = new DataInputStream(byteInput);
				Preferences.mode = inputStream.readByte();
				Preferences.delay = inputStream.readLong();
			}
			recordStore.closeRecordStore();
		} catch (Exception exception) {
		}
	}

	/**
	 * Drops the static references; the constructor must run again before commandAction uses
	 * choiceGroup.
	 */
	public static void clears() {
		SettingsScreen.inputStream = null;
		SettingsScreen.choiceGroup = null;
		SettingsScreen.byteOutput = null;
		SettingsScreen.byteInput = null;
		SettingsScreen.recordStore = null;
		SettingsScreen.outputStream = null;
	}

}
