/*
 * Shows a form for the choice and delay in d.settings.Settings and keeps both in record 1 of a
 * record store. The static initializer fills the values table and loads any saved record; the
 * constructor reads that table, so it must run before clears drops it. On save, the chosen index
 * and the parsed delay go into Settings and are written as a byte and then a long. Either command
 * returns to the main menu.
 */
package d.options;

import d.settings.Settings;
import d.Static;
import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;
import app.taldanex3.Strings;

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

public final class DelayOptionsScreen implements CommandListener {

	private Command backCommand;
	private static DataInputStream input;
	public Form form;
	public static ChoiceGroup choices;
	private TextField numberField;
	private Command saveCommand;
	private static ByteArrayOutputStream output;
	private static ByteArrayInputStream bytesIn;
	private static RecordStore store;
	private static int[] values;
	private static DataOutputStream dataOut;

	public DelayOptionsScreen() {
		form = new Form(Strings.getString(""));
		form.append(Strings.getString(""));
		// values[0] = 1 makes the group Choice.EXCLUSIVE, and values[1] = 2 sizes its image array
		// to two null entries.
		form.append(choices = new ChoiceGroup(null, values[0],
				new String[] {
					Strings.getString(""),
						Strings.getString("") }, new Image[values[1]]));
		choices.setSelectedIndex(Settings.choice, true);
		// The field takes up to values[3] = 500 characters, and values[1] = 2 is
		// TextField.NUMERIC.
		form.append(numberField = new TextField(Strings.getString(""), String
				.valueOf(Settings.delay), values[3], values[1]));

		// Save has type values[4] = 4, Command.OK, and back has type values[5] = 7, Command.EXIT;
		// both have priority 1.
		form.addCommand(saveCommand = new Command(
				Strings.getString(""), values[4], values[0]));

		form.addCommand(backCommand = new Command(
				Strings.getString(""), values[5], values[0]));
		form.setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == saveCommand) {
			// If index values[2] = 0 is selected, this stores 0; otherwise it stores 1. For
			// example, picking the second entry gives a choice of 1.
			Settings.choice = (byte) (choices.isSelected(values[2]) ? values[2] : values[0]);
			try {
				Settings.delay = Long.parseLong(numberField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}

			try {
				output = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(output);
				dataOut.writeByte(Settings.choice);
				dataOut.writeLong(Settings.delay);
				dataOut.flush();
				dataOut.close();
				output.flush();
				// The second argument is true, so the store is created if it is missing.
				store = lib.RecordStore.openRecordStore(
						Strings.getString(""), values[0] != 0);
				byte[] array = output.toByteArray();
				output.close();
				// The first save adds record 1, and later saves overwrite record 1 with the whole
				// array from offset values[2] = 0.
				if (store.getNumRecords() == 0)
					store.addRecord(array, values[2], array.length);
				else
					store.setRecord(values[0], array, values[2], array.length);
				store.closeRecordStore();
			} catch (Exception exception) {
			}
			Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
			Screens.showMessage(Strings.getString(""));
		}
		Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
	}

	static {
		Static.regClass(6);
		cinitclone();
	}

	public static void cinitclone() {
		values = new int[] { 1, 2, 0, 500, 4, 7 };
		// The defaults, choice 0 and delay 1000, stay in place when no record exists or reading it
		// fails.
		Settings.choice = (byte) values[2];
		Settings.delay = 1000L;

		try {
			store = lib.RecordStore.openRecordStore(
					Strings.getString(""), values[0] != 0);
			// Saved record: choice byte followed by delay long.
			if (store.getNumRecords() != 0) {
				bytesIn = new ByteArrayInputStream(store.getRecord(values[0]));
				input = new DataInputStream(bytesIn);

				Settings.choice = input.readByte();
				Settings.delay = input.readLong();
			}
			store.closeRecordStore();
		} catch (Exception exception) {
		}
	}

	public static void clears() {
		input = null;
		choices = null;
		output = null;
		bytesIn = null;
		store = null;
		values = null;
		dataOut = null;
	}
}
