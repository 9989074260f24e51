/*
 * Builds an options form with two choice groups for sound and vibration plus a name field, and
 * keeps these settings in GameOptions and in the first record of a record store. Class
 * initialisation fills in defaults and then loads the saved record, so the constructor can
 * preselect the stored values. OK copies the form back into GameOptions, writes the values as two
 * bytes and a UTF string into the record, and returns to the menu; Back returns without saving.
 */
package c.menu;

import c.Static;
import c.data.GameOptions;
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

public final class OptionsScreen 
implements CommandListener
{
	private TextField nameField;

	private Command commandOk;

	private Command commandBack;

	private static DataOutputStream outStream;

	private static RecordStore recordStore;

	public static ChoiceGroup soundChoice;

	public static ChoiceGroup vibrationChoice;

	private static ByteArrayInputStream inBytes;

	private static DataInputStream inStream;

	/** Constant table: choice type, item count, first index, name length, command types. */
	private static int [] settings;

	private static ByteArrayOutputStream outBytes;

	public Form form = new Form(Strings.get(""));

	static
	{
		Static.regClass(3);
		// Loading runs during class initialisation, before any constructor reads GameOptions to
		// preselect items.
		cinitclone();
	}

	public OptionsScreen()
	{
		form.append(Strings.get(""));
		form.append(Strings.get(""));

		String[] soundItems = new String[settings[1]];
		soundItems[settings[2]] = Strings.get("");
		soundItems[settings[0]] = Strings.get("");
		form.append(soundChoice = new ChoiceGroup(null,
				settings[0], soundItems,
				new Image[settings[1]]));
		// The stored mode doubles as the item index: mode 0 selects the first item and mode 1 the
		// second.
		soundChoice.setSelectedIndex(GameOptions.soundMode, true);

		form.append(Strings.get(""));

		String[] vibrationItems = new String[settings[1]];
		vibrationItems[settings[2]] = Strings.get("");
		vibrationItems[settings[0]] = Strings.get("");
		form.append(vibrationChoice = new ChoiceGroup(null,
				settings[0], vibrationItems,
				new Image[settings[1]]));
		vibrationChoice.setSelectedIndex(GameOptions.vibrationMode, true);

		form.append(nameField = new TextField(Strings.get(""),
				GameOptions.playerName,
				settings[3],
				settings[2]));

		form.addCommand(commandOk = new Command(Strings.get(""),
				settings[4],
				settings[0]));

		form.addCommand(commandBack = new Command(Strings.get(""),
				settings[5],
				settings[0]));

		form.setCommandListener(this);
	}

	public static void cinitclone()
	{
		// Index 0 holds 1, used as the record id, choice type, command priority and create flag;
		// index 2 holds 0, used as the first item, default mode and byte offset; 5000 is the name
		// field's maximum length.
		settings = new int []
			{
			1, 2, 0, 5000, 4, 7
			};

		// These defaults remain when the store is empty or reading fails.
		GameOptions.soundMode = (byte) settings[2];
		GameOptions.vibrationMode = (byte) settings[2];
		GameOptions.playerName = Strings.get("");

		try
		{
			// Load saved options from the first record, if any
			if ((recordStore = lib.RecordStore.openRecordStore(Strings.get(""),
					settings[0] != 0)).getNumRecords() != 0)
			{
				// RMS numbers records from 1, so id 1 is the record the first save created; the
				// layout is sound byte, vibration byte, UTF name, in the same order commandAction
				// writes them.
				inBytes = new ByteArrayInputStream(recordStore.getRecord(settings[0]));
				GameOptions.soundMode = (inStream = new DataInputStream(inBytes)).readByte();
				GameOptions.vibrationMode = inStream.readByte();
				GameOptions.playerName = inStream.readUTF();
			}
			recordStore.closeRecordStore();
			return;
		}
		catch (Exception exception)
		{
			// On failure, values read before the error, such as both mode bytes when readUTF
			// throws, stay in GameOptions.
			return;
		}
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if (command == commandOk)
		{
			// Selecting item 0 stores mode 0 and any other selection stores 1, which matches how
			// the constructor maps modes to indexes.
			GameOptions.soundMode = (byte) (soundChoice.isSelected(settings[2])
					? settings[2]
					: settings[0]);
			GameOptions.vibrationMode = (byte) (vibrationChoice.isSelected(settings[2])
					? settings[2]
					: settings[0]);
			GameOptions.playerName = nameField.getString().trim();

			try
			{
				outBytes = new ByteArrayOutputStream();
				(outStream = new DataOutputStream(outBytes)).writeByte(GameOptions.soundMode);
				outStream.writeByte(GameOptions.vibrationMode);
				outStream.writeUTF(GameOptions.playerName);
				outStream.flush();
				outStream.close();
				outBytes.flush();

				recordStore = lib.RecordStore.openRecordStore(Strings.get(""),
						settings[0] != 0);
				byte[] bs = outBytes.toByteArray();
				outBytes.close();

				// Create the record on first save, overwrite it afterwards
				if (recordStore.getNumRecords() == 0)
				{
					// The first record added to an empty store gets id 1, which later saves and
					// the loader both use.
					recordStore.addRecord(bs, settings[2], bs.length);
				}
				else
				{
					recordStore.setRecord(settings[0], bs, settings[2], bs.length);
				}
				recordStore.closeRecordStore();
			}
			catch (Exception exception)
			{
			}

			// The screen returns to the menu even when saving threw, because the catch above
			// swallows the error.
			Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
			Screens.show(Strings.get(""));
		}
		// Back leaves GameOptions as they were before the form was edited.
		if (command == commandBack)
		{
			Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
		}
	}

	public static void clears()
	{
		// After this runs, settings is null, so the constructor and commandAction must not be
		// called again.
		outStream = null;
		recordStore = null;
		soundChoice = null;
		vibrationChoice = null;
		inBytes = null;
		inStream = null;
		settings = null;
		outBytes = null;
	}
}
