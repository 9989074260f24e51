/*
 * Keeps a mode choice, an option choice and a player name in static Settings fields and stores
 * them as one record in a record store. Class loading runs cinitclone, which sets defaults and
 * then replaces them from the stored record if there is one. The constructor builds a form whose
 * two choice groups and text field start from those Settings values. Save reads the widgets back
 * into Settings, rewrites the record and returns to the main menu, while cancel returns without
 * changing anything.
 */
package menu;

import game.Settings;

import taldanex.GameMidlet;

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

public final class MainScreen implements CommandListener {
	public Form mainForm;
	private TextField nameField;
	private Command saveCommand;
	private Command cancelCommand;
	
	private static DataOutputStream outStream;
	private static RecordStore recordStore;
	private static ByteArrayInputStream byteIn;
	private static DataInputStream dataIn;
	private static int[] constants;
	private static ByteArrayOutputStream byteOut;

	
	public static ChoiceGroup modeGroup, checkGroup;

	static {
		Static.regClass(3);
		cinitclone();
	}
	
	/**
	 * Record ID 1 is read because an empty store gives that ID to the first record added, which is
	 * what commandAction writes; the layout is a mode byte, an option byte, then a UTF name.
	 */
	public static void cinitclone() {
		// Numeric values shared by the form setup and the saved record layout
		constants = new int[6];
		constants[0] = 1;
		constants[1] = 2;
		constants[2] = 0;
		constants[3] = 5000;
		constants[4] = 4;
		constants[5] = 7;
		// These defaults stay when the store has no records; if reading fails partway, the fields
		// read before the failure are kept.
		Settings.mode = (byte) constants[2];
		Settings.option = (byte) constants[2];
		Settings.playerName = taldanex.Strings.decode("");
		try {
			recordStore = lib.RecordStore.openRecordStore(taldanex.Strings.decode(""), (constants[0]!=0));
			if (recordStore.getNumRecords() != 0) {
				byteIn = new ByteArrayInputStream(recordStore.getRecord(constants[0]));
				dataIn = new DataInputStream(byteIn);
				Settings.mode = dataIn.readByte();
				Settings.option = dataIn.readByte();
				Settings.playerName = dataIn.readUTF();
			}
			recordStore.closeRecordStore();
		} catch (Exception e) {
		}
	}
	
	public MainScreen() {
		mainForm = new Form(taldanex.Strings.decode(""));
		mainForm.append(taldanex.Strings.decode(""));
		mainForm.append(taldanex.Strings.decode(""));

		String[] items = new String[constants[1]];
		items[constants[2]] = taldanex.Strings.decode("");
		items[constants[0]] = taldanex.Strings.decode("");
		// Type 1 is an exclusive choice, so exactly one item is selected and the save code only
		// has to test item 0.
		mainForm.append(modeGroup = new ChoiceGroup(null, constants[0], items, new Image[constants[1]]));
		// Settings.mode must be 0 or 1 here because the group has two items; any other stored byte
		// makes setSelectedIndex throw.
		modeGroup.setSelectedIndex(Settings.mode, constants[0] != 0);

		mainForm.append(taldanex.Strings.decode(""));
		
		String[] items2 = new String[constants[1]];
		items2[constants[2]] = taldanex.Strings.decode("");
		items2[constants[0]] = taldanex.Strings.decode("");
		mainForm.append(checkGroup = new ChoiceGroup(null, constants[0], items2, new Image[constants[1]]));
		checkGroup.setSelectedIndex(Settings.option, constants[0] != 0);

		// Constraint 0 lets the field take any text, up to 5000 characters.
		mainForm.append(nameField = new TextField(taldanex.Strings.decode(""), Settings.playerName, constants[3], constants[2]));
		// Type 4 is an OK command and type 7 an exit command, both at priority 1.
		mainForm.addCommand(saveCommand = new Command(taldanex.Strings.decode(""), constants[4], constants[0]));
		mainForm.addCommand(cancelCommand = new Command(taldanex.Strings.decode(""), constants[5], constants[0]));
		mainForm.setCommandListener(this);
	}

	public final void commandAction(Command cmd, Displayable disp) {
		if (cmd == saveCommand) {
			// Item 0 selected stores 0, anything else stores 1; for example, picking the second
			// item makes isSelected(0) false, so mode becomes 1.
			Settings.mode = (byte) (modeGroup.isSelected(constants[2])?constants[2]:constants[0]);
			Settings.option = (byte) (checkGroup.isSelected(constants[2])?constants[2]:constants[0]);
			Settings.playerName = nameField.getString().trim();
			try {
				byteOut = new ByteArrayOutputStream();
				outStream = new DataOutputStream(byteOut);
				outStream.writeByte(Settings.mode);
				outStream.writeByte(Settings.option);
				// writeUTF adds a two-byte length before the text, so the name "Ann" gives a
				// 7-byte record: 1 + 1 + 2 + 3.
				outStream.writeUTF(Settings.playerName);
				outStream.flush();
				outStream.close();
				byteOut.flush();
				recordStore = lib.RecordStore.openRecordStore(taldanex.Strings.decode(""), constants[0]!=0);
				byte[] data = byteOut.toByteArray();
				byteOut.close();
				// An empty store gets the record added, which makes it record 1; otherwise record
				// 1 is overwritten, so the store keeps a single settings record.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(data, constants[2], data.length);
				} else {
					recordStore.setRecord(constants[0], data, constants[2], data.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception ex) {
			}
			// The menu switch and the message happen even when the write threw, since the
			// exception is caught above.
			Display.getDisplay(GameMidlet.UNOSAVE).setCurrent(taldanex.Screens.mainMenu);
			taldanex.Screens.showMessage(taldanex.Strings.decode(""));
			return;
		}
		if (cmd == cancelCommand) {
			Display.getDisplay(GameMidlet.UNOSAVE).setCurrent(taldanex.Screens.mainMenu);
		}
	}

	/**
	 * After this, constants is null, so building a MainScreen or handling a command throws
	 * NullPointerException until cinitclone runs again.
	 */
	public static void clears() {
		outStream = null;
		recordStore = null;
		modeGroup = null;
		checkGroup = null;
		byteIn = null;
		dataIn = null;
		constants = null;
		byteOut = null;
	}
}
