/*
 * Loads, edits and saves three shared settings: a two-way mode, a title string and an integer
 * limit, all held in Settings. Class loading registers the class and runs cinitclone, which fills
 * Settings with defaults and then with the stored record if one exists. The constructor builds a
 * form from those current values. OK copies the fields back into Settings and writes them to the
 * record store; Cancel returns to the main menu without changing anything. clears drops the static
 * state, after which neither the constructor nor OK can run.
 */
package d.options;

import d.settings.Settings;
import d.Static;
import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;
import app.taldanex3.Texts;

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

public final class OptionsScreen implements CommandListener {

	static {
		Static.regClass(2);
		cinitclone();
	}
	public static ChoiceGroup choiceGroup;
	private TextField nameField, valueField;
	public Form form;
	private Command okCommand, cancelCommand;
	private static ByteArrayOutputStream byteOut;
	private static DataOutputStream dataOut;
	private static ByteArrayInputStream recordInput;
	private static DataInputStream dataIn;
	private static RecordStore recordStore;
	private static int[] config;

	public final void commandAction(Command command, Displayable displayable) {
		if (command == this.okCommand) {
			// Only two choices exist, so mode is 0 when the first entry is selected and 1
			// otherwise; picking the second entry gives isSelected(0) false and mode 1.
			Settings.mode = (byte) (choiceGroup.isSelected(config[2])
					? config[2] : config[0]);
			Settings.title = nameField.getString().trim();
			try {
				Settings.limit = Integer.parseInt(valueField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}
			try {
				byteOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(byteOut);
				// The record layout is byte, UTF string, int, and cinitclone must read the fields
				// back in this same order.
				dataOut.writeByte(Settings.mode);
				dataOut.writeUTF(Settings.title);
				dataOut.writeInt(Settings.limit);
				dataOut.flush();
				dataOut.close();
				byteOut.flush();
				recordStore = lib.RecordStore.openRecordStore(
						Texts.text(""), config[0] != 0);
				byte[] bs = byteOut.toByteArray();
				byteOut.close();
				// The first save adds a record; later saves overwrite record 1, which is the one
				// cinitclone reads.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(bs, config[2], bs.length);
				} else {
					recordStore.setRecord(config[0], bs, config[2], bs.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception e) {
			}
			// The main menu and the message are shown whether or not the write succeeded.
			Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
			Screens.showMessage(Texts.text(""));
		}
		if (command == this.cancelCommand) {
		    Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
			
		}
	}

	/**
	 * Runs once from the static initializer, so config exists before any instance is built.
	 */
	public static void cinitclone() {
		// Shared constants: choice type, array sizes, indices, field sizes and command priorities
		config = new int[8];
		config[0] = 1;
		config[1] = 2;
		config[2] = 0;
		config[3] = 5000;
		config[4] = 500;
		config[5] = 4;
		config[6] = 7;
		config[7] = 6000;
		Settings.mode = (byte) config[2];
		Settings.title = Texts.text("");
		Settings.limit = config[7];
		try {
			recordStore = lib.RecordStore.openRecordStore(Texts.text(""),
					config[0] != 0);
			// An empty store leaves the defaults set just above in place.
			if (recordStore.getNumRecords() != 0) {
				recordInput = new ByteArrayInputStream(
						recordStore.getRecord(config[0]));
				dataIn = new DataInputStream(recordInput);
				Settings.mode = dataIn.readByte();
				Settings.title = dataIn.readUTF();
				Settings.limit = dataIn.readInt();
			}
			recordStore.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public OptionsScreen() {
		form = new Form(Texts.text(""));
		form.append(Texts.text(""));

		String[] choices = new String[config[1]];
		choices[config[2]] = Texts.text("");
		choices[config[0]] = Texts.text("");
		// Type 1 is an exclusive group, so exactly one of the two entries is selected.
		form.append(choiceGroup = new ChoiceGroup(null, config[0], choices,
				new Image[config[1]]));
		// The stored mode is used directly as the index, so it must be 0 or 1.
		choiceGroup.setSelectedIndex(Settings.mode, true);

		form.append(nameField = new TextField(Texts.text(""), Settings.title,
				config[3], config[2]));
		// Constraint 2 makes this field numeric, which limits what the parseInt in commandAction
		// has to handle.
		form.append(valueField = new TextField(Texts.text(""),
				String.valueOf(Settings.limit), config[4], config[1]));
		form.addCommand(okCommand = new Command(Texts.text(""),
				config[5], config[0]));
		form.addCommand(cancelCommand = new Command(Texts.text(""),
				config[6], config[0]));
		form.setCommandListener(this);
	}

	/**
	 * Call this only once the screen is no longer used, since the constructor and commandAction
	 * dereference config and choiceGroup.
	 */
	public static void clears() {
		recordInput = null;
		dataOut = null;
		dataIn = null;
		byteOut = null;
		config = null;
		recordStore = null;
		choiceGroup = null;
	}
}
