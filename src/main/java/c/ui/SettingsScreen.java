/*
 * Keeps a settings form for three values held in Settings: a two-way choice, a text and an
 * interval. The static initializer fills a small table of constants and sets defaults. It then
 * replaces them from the first record of a record store, if one exists. The constructor builds the
 * form from the current values. The save command reads the fields back, writes them as byte, UTF
 * string and int into one record, and returns to the menu. The streams, the store and the table
 * are shared static fields that clears() drops.
 */
package c.ui;

import c.config.Settings;
import c.Static;
import app.taldanex2.GameMidlet;
import app.taldanex2.Screens;
import app.taldanex2.Strings;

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
	private Command backCommand;
	private Command saveCommand;
	private static ByteArrayOutputStream byteOutput;
	public static ChoiceGroup choiceGroup;
	private TextField intervalField;
	private static int[] intValues;
	private static DataOutputStream recordOutput;
	private TextField textField;
	private static DataInputStream dataInput;
	private static RecordStore recordStore;
	private static ByteArrayInputStream recordInput;
	public Form screenForm = new Form(Strings.get(""));
	
	public void commandAction(final Command cmd, final Displayable displayable) {
		if (cmd == this.saveCommand) {
			// The choice group is exclusive, so option becomes 0 when the first entry is selected
			// and 1 otherwise; the constructor relies on it staying in 0..1.
			Settings.option = (byte) (SettingsScreen.choiceGroup.isSelected(SettingsScreen.intValues[2]) ? SettingsScreen.intValues[2] : SettingsScreen.intValues[0]);
			Settings.text = this.textField.getString().trim();
			try {
				Settings.interval = Integer.parseInt(this.intervalField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}
			try {
				// Fields are written in the same order cinitclone reads them back (byte, UTF text,
				// int), so changing one side alone breaks loading.
				byteOutput = new ByteArrayOutputStream();
				recordOutput = new DataOutputStream(SettingsScreen.byteOutput);
				recordOutput.writeByte(Settings.option);
				SettingsScreen.recordOutput.writeUTF(Settings.text);
				SettingsScreen.recordOutput.writeInt(Settings.interval);
				SettingsScreen.recordOutput.flush();
				SettingsScreen.recordOutput.close();
				SettingsScreen.byteOutput.flush();
				SettingsScreen.recordStore = lib.RecordStore.openRecordStore(Strings.get(""), SettingsScreen.intValues[0] != 0);
				final byte[] byteArray = SettingsScreen.byteOutput.toByteArray();
				SettingsScreen.byteOutput.close();
				// An empty store gets its first record added; otherwise record ID 1, the one
				// cinitclone reads, is overwritten.
				if (SettingsScreen.recordStore.getNumRecords() == 0) {
					SettingsScreen.recordStore.addRecord(byteArray, SettingsScreen.intValues[2], byteArray.length);
				}
				else {
					SettingsScreen.recordStore.setRecord(SettingsScreen.intValues[0], byteArray, SettingsScreen.intValues[2], byteArray.length);
				}
				SettingsScreen.recordStore.closeRecordStore();
			}
			catch (Exception ex) {}
			Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
			Screens.show(Strings.get(""));
		}
		if (cmd == this.backCommand) {
			Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
		}
	}
	
	static {
		Static.regClass(2);
		// Runs after Static.regClass, so the settings are loaded when the class initialises,
		// before any screen is built.
		SettingsScreen.cinitclone();
	}
	
	public static void cinitclone() {
		(SettingsScreen.intValues = new int[8])[0] = 1;
		SettingsScreen.intValues[1] = 2;
		// 0x35 & 0xFFFFFFCA evaluates to 0, so the table holds 1, 2, 0, 5000, 500, 4, 7, 6000, and
		// index 2 serves as zero throughout.
		SettingsScreen.intValues[2] = (0x35 & 0xFFFFFFCA);
		SettingsScreen.intValues[3] = 5000;
		SettingsScreen.intValues[4] = 500;
		SettingsScreen.intValues[5] = 4;
		SettingsScreen.intValues[6] = 7;
		SettingsScreen.intValues[7] = 6000;
		// These defaults (first choice, the configured text, an interval of 6000) remain whenever
		// no record can be read.
		Settings.option = (byte) SettingsScreen.intValues[2];
		Settings.text = Strings.get("");
		Settings.interval = SettingsScreen.intValues[7];
		// Load the stored settings record, if one exists
		try {
			if ((SettingsScreen.recordStore = lib.RecordStore.openRecordStore(Strings.get(""), SettingsScreen.intValues[0] != 0)).getNumRecords() != 0) {
				SettingsScreen.recordInput = new ByteArrayInputStream(SettingsScreen.recordStore.getRecord(SettingsScreen.intValues[0]));
				Settings.option = (SettingsScreen.dataInput = new DataInputStream(SettingsScreen.recordInput)).readByte();
				Settings.text = SettingsScreen.dataInput.readUTF();
				Settings.interval = SettingsScreen.dataInput.readInt();
			}
			SettingsScreen.recordStore.closeRecordStore();
		}
		catch (Exception ex) {}
	}
	
	public SettingsScreen() {
		super();
		this.screenForm.append(Strings.get(""));
		// Two labels at indices 0 and 1, with a matching array of null images.
		final String[] labels = new String[SettingsScreen.intValues[1]];
		labels[SettingsScreen.intValues[2]] = Strings.get("");
		labels[SettingsScreen.intValues[0]] = Strings.get("");
		// Type 1 is Choice.EXCLUSIVE in MIDP, so exactly one entry is selected at a time.
		this.screenForm.append(SettingsScreen.choiceGroup = new ChoiceGroup(null, SettingsScreen.intValues[0], labels, new Image[SettingsScreen.intValues[1]]));
		// A stored option outside 0..1 would make this call throw.
		SettingsScreen.choiceGroup.setSelectedIndex(Settings.option, true);
		// The text field allows up to 5000 characters with constraint 0 (ANY); the interval field
		// below allows 500 with constraint 2 (NUMERIC).
		this.screenForm.append(this.textField = new TextField(Strings.get(""), Settings.text, SettingsScreen.intValues[3], SettingsScreen.intValues[2]));
		this.screenForm.append(this.intervalField = new TextField(Strings.get(""), String.valueOf(Settings.interval), SettingsScreen.intValues[4], SettingsScreen.intValues[1]));
		// Command types 4 and 7 are OK and EXIT in MIDP, both at priority 1.
		this.screenForm.addCommand(this.saveCommand = new Command(Strings.get(""), SettingsScreen.intValues[5], SettingsScreen.intValues[0]));
		this.screenForm.addCommand(this.backCommand = new Command(Strings.get(""), SettingsScreen.intValues[6], SettingsScreen.intValues[0]));
		this.screenForm.setCommandListener(this);
	}
	
	/**
	 * After this the table is null, so neither the constructor nor commandAction can run until
	 * cinitclone is called again.
	 */
	public static void clears() {
		SettingsScreen.recordInput = null;
		SettingsScreen.recordOutput = null;
		SettingsScreen.dataInput = null;
		SettingsScreen.byteOutput = null;
		SettingsScreen.intValues = null;
		SettingsScreen.recordStore = null;
		SettingsScreen.choiceGroup = null;
	}
}
