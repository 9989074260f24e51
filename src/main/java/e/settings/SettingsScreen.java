/*
 * Lets the player edit four settings (a music flag, a score limit, a level limit and a difficulty)
 * on a form, and keeps them in Config and in one record of a record store. The static initializer
 * fills the settings constant table and loads Config, first from defaults and then from record 1
 * if the store holds any records. The constructor builds the form from the current Config values.
 * commandAction copies the form back into Config, writes the same four-field layout the loader
 * reads, and returns to the menu. After clears() neither the constructor nor commandAction can
 * run, since both read settings.
 */
package e.settings;

import e.config.Config;
import e.Static;
import app.taldanex4.GameMidlet;
import app.taldanex4.Screens;
import app.taldanex4.Text;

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

public final class SettingsScreen implements CommandListener
{
	private static DataInputStream inputStream;
	public Form form = new Form(Text.get(""));
	public static ChoiceGroup choiceGroup;
	private TextField levelField;
	private TextField scoreField;
	private Command backCommand;
	private Command saveCommand;
	public static ChoiceGroup optionGroup;
	private static ByteArrayInputStream bytesIn;
	private static DataOutputStream outputStream;
	/**
	 * Constant table filled by cinitclone: indexes 0 to 8 hold 1, 2, 0, 500, 4, 3, 7, 50 and
	 * 10000, used as record id, offset, choice and command types, field sizes and defaults.
	 */
	private static int[] settings;
	private static ByteArrayOutputStream bytesOut;
	private static RecordStore store;
	
	static
	{
		Static.regClass(8);
		// Runs inside the static initializer, so settings and Config are ready before any
		// constructor or command call.
		SettingsScreen.cinitclone();
	}
	
	public final void commandAction(Command command, Displayable displayable)
	{
		if (command == saveCommand)
		{
			// Selecting radio index 0 stores 0; any other selection stores 1.
			Config.musicFlag = (byte) ((choiceGroup.isSelected(settings[2])) ? settings[2] : settings[0]);
			try
			{
				Config.scoreLimit = Integer.parseInt(scoreField.getString().trim());
			} catch (NumberFormatException e)
			{
				// keep the previous value when the field does not hold a number
			}
			try
			{
				Config.levelLimit = Integer.parseInt(levelField.getString().trim());
			} catch (NumberFormatException e)
			{
				// keep the previous value when the field does not hold a number
			}
			// The selected index becomes the value: 0, 1 or 2 stay as they are, and anything else,
			// normally index 3, gives 3.
			Config.difficulty = (byte) ((optionGroup.isSelected(settings[2])) ? settings[2] : ((optionGroup.isSelected(settings[0])) ? settings[0] : ((optionGroup.isSelected(settings[1])) ? settings[1] : settings[5])));
			
			// Any failure while writing is swallowed, so Config keeps the new values even if the
			// record was not stored, and the menu is still shown.
			try
			{
				// Record layout: music flag, score limit, level limit, difficulty
				SettingsScreen.bytesOut = new ByteArrayOutputStream();
				SettingsScreen.outputStream = new DataOutputStream(SettingsScreen.bytesOut);
				SettingsScreen.outputStream.writeByte(Config.musicFlag);
				SettingsScreen.outputStream.writeInt(Config.scoreLimit);
				SettingsScreen.outputStream.writeInt(Config.levelLimit);
				SettingsScreen.outputStream.writeByte(Config.difficulty);
				SettingsScreen.outputStream.flush();
				SettingsScreen.outputStream.close();
				SettingsScreen.bytesOut.flush();
				// The second argument is true because settings[0] is 1.
				SettingsScreen.store = lib.RecordStore.openRecordStore(Text.get(""), settings[0] != 0);
				final byte[] bArray = SettingsScreen.bytesOut.toByteArray();
				SettingsScreen.bytesOut.close();
				// The first save appends the record from offset 0; later saves overwrite record id
				// 1, the same id cinitclone reads.
				if (SettingsScreen.store.getNumRecords() == 0)
				{
					SettingsScreen.store.addRecord(bArray, settings[2], bArray.length);
				} 
				else
				{
					SettingsScreen.store.setRecord(settings[0], bArray, settings[2], bArray.length);
				}
				SettingsScreen.store.closeRecordStore();
			} catch (Exception e)
			{
			}
			Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
			Screens.show(Text.get(""));
		}
		if (command == backCommand)
		{
			Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
		}
	}
	
	public SettingsScreen()
	{
		this.form.append(Text.get(""));
		// Exclusive choice (type 1) with two entries and an image array of two nulls; the
		// musicFlag byte, 0 or 1, is used directly as the selected index.
		this.form.append(SettingsScreen.choiceGroup = new ChoiceGroup(null, settings[0], new String[] {Text.get(""), Text.get("") }, new Image[settings[1]]));
		SettingsScreen.choiceGroup.setSelectedIndex(Config.musicFlag, true);
		// Numeric field (constraint 2) limited to 2 characters; the level field below allows 500.
		this.form.append(this.scoreField = new TextField(Text.get(""), String.valueOf(Config.scoreLimit), settings[1], settings[1]));
		this.form.append(this.levelField = new TextField(Text.get(""), String.valueOf(Config.levelLimit), settings[3], settings[1]));
		this.form.append(Text.get(""));
		// Four entries, so difficulty 0 to 3 is used directly as the selected index.
		SettingsScreen.optionGroup = new ChoiceGroup(null, settings[0], new String[] {Text.get(""), Text.get(""), Text.get(""), Text.get("") }, new Image[settings[4]]);
		this.form.append(SettingsScreen.optionGroup);
		SettingsScreen.optionGroup.setSelectedIndex(Config.difficulty, true);
		// Save is an OK command (type 4) and back an EXIT command (type 7), both with priority 1.
		this.form.addCommand(this.saveCommand = new Command(Text.get(""), settings[4], settings[0]));
		this.form.addCommand(this.backCommand = new Command(Text.get(""), settings[6], settings[0]));
		
		this.form.setCommandListener(this); 
	}
	
	public static void cinitclone()
	{
		(SettingsScreen.settings = new int[9])[0] = 1;
		SettingsScreen.settings[1] = 2;
		SettingsScreen.settings[2] = 0;
		SettingsScreen.settings[3] = 500;
		SettingsScreen.settings[4] = 4;
		SettingsScreen.settings[5] = 3;
		SettingsScreen.settings[6] = 7;
		SettingsScreen.settings[7] = 50;
		SettingsScreen.settings[8] = 10000;
		// Defaults, replaced by the stored record when one exists
		Config.musicFlag = (byte) settings[2];
		Config.scoreLimit = settings[7];
		Config.levelLimit = settings[8];
		Config.difficulty = (byte) settings[0];
		try
		{
			SettingsScreen.store = lib.RecordStore.openRecordStore(Text.get(""), settings[0] != 0);
			// An empty store leaves the defaults; the record must follow the layout commandAction
			// writes: byte, int, int, byte.
			if (SettingsScreen.store.getNumRecords() != 0)
			{
				SettingsScreen.bytesIn = new ByteArrayInputStream(SettingsScreen.store.getRecord(settings[0]));
				Config.musicFlag = (SettingsScreen.inputStream = new DataInputStream(SettingsScreen.bytesIn)).readByte();
				Config.scoreLimit = SettingsScreen.inputStream.readInt();
				Config.levelLimit = SettingsScreen.inputStream.readInt();
				Config.difficulty = SettingsScreen.inputStream.readByte();
			}
			SettingsScreen.store.closeRecordStore();
			return;
		} catch (Exception e)
		{
			// If a read throws, fields already read keep their stored values and the rest keep the
			// defaults.
			return;
		}
	}
	
	public static void clears()
	{
		// Only static fields are released; an existing instance still holds its own form, text
		// fields and commands.
		SettingsScreen.inputStream = null;
		SettingsScreen.choiceGroup = null;
		SettingsScreen.outputStream = null;
		SettingsScreen.settings = null;
		SettingsScreen.bytesOut = null;
		SettingsScreen.optionGroup = null;
		SettingsScreen.bytesIn = null;
		SettingsScreen.store = null;
	}
}
