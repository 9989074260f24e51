/*
 * Edits and stores a name, a title and a numeric limit that are kept as static fields of Texts.
 * The static initializer sets defaults and then overwrites them from record 1 of a record store if
 * the store holds any records. The form shows the current values in three fields. The save command
 * parses the fields, serialises them in the same UTF, UTF, long order used for loading, and writes
 * that single record back.
 */
package d.record;

import d.config.Texts;
import d.Static;
import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;
import app.taldanex3.Strings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Display;

public final class RecordScreen implements CommandListener
{
	/**
	 * Shared constants: maximum field size, zero used both as the ANY constraint and as the array
	 * offset, the NUMERIC constraint, the save and back command types, and 1, used as the record
	 * id, the command priority and the create flag.
	 */
	private static int slots[];
	private TextField valueField;
	
	private static ByteArrayInputStream byteIn;
	
	private Command saveCommand;
	private TextField titleField;

	private static RecordStore store;
	private Command backCommand;
	
	private static DataOutputStream dataOut;

	private TextField nameField;
	
	private static DataInputStream dataIn;

    public Form form = new Form(Strings.get(""));
	
	private static ByteArrayOutputStream byteOut;

	static {
		Static.regClass(7);
		cinitclone();
	}
	
	public static void cinitclone() {
		slots = new int[6];
        slots[0] = 5000;
        slots[1] = 0x18 & (0x18 ^ -1); // evaluates to 0
        slots[2] = TextField.NUMERIC; 
        // In MIDP, 4 is Command.OK and 7 is Command.EXIT; both commands use priority 1 from
        // slots[4].
        slots[3] = 4; 
        slots[4] = 1; 
        slots[5] = 7; 
		Texts.name = Strings.get("");
		Texts.title = Strings.get("");
		Texts.limit = 149000000L;


		try
		{
			//Open the store record
			store = lib.RecordStore.openRecordStore(Strings.get(""), slots[4] != 0);
			
			//Check if any record alredady exists
			if (store.getNumRecords() != 0)
			{
				// Only record 1 is read, since saving keeps all three values in that one record.
				byte[] data = store.getRecord(slots[4]);
				byteIn = new ByteArrayInputStream(data);
				dataIn = new DataInputStream(byteIn);
				
				// Fields are read in write order; if a read throws, values read before it are kept
				// and the catch block swallows the error.
				Texts.name = dataIn.readUTF();
				Texts.title = dataIn.readUTF();
				Texts.limit = dataIn.readLong();
			}
            store.closeRecordStore();
		}
		catch (Exception ex){
		}
    }

	public final void commandAction(Command command, Displayable displayable)
	{
		//Save information
		if (command == saveCommand)
		{
			//Update variables
			Texts.name = nameField.getString().trim();
			Texts.title = titleField.getString().trim();
			try
			{
				// A negative or out-of-range number also fails here, so a value such as
				// 99999999999999999999 leaves the old limit in place.
				Texts.limit = Long.parseLong(valueField.getString().trim());
			}
			catch (NumberFormatException e)
			{
				// keep the previous value when the field does not hold a number
			}
			
			//Save to record
			try
			{
				//Open the data stream
				byteOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(byteOut);
				
				//Write data
				dataOut.writeUTF(Texts.name);
				dataOut.writeUTF(Texts.title);
				// The order must match the reads in cinitclone, or loading would misinterpret the
				// bytes.
				dataOut.writeLong(Texts.limit);
				
				//Finish writing
				dataOut.flush();
				dataOut.close();
				byteOut.flush();

				
				// slots[4] != 0 passes true as the second argument.
				store = lib.RecordStore.openRecordStore(Strings.get(""), slots[4] != 0);
				
				//Get the byte array representation
				byte[] data = byteOut.toByteArray();
				byteOut.close();
 
				// An empty store gets its first record through addRecord; otherwise record 1 is
				// overwritten in place.
				if (store.getNumRecords() == 0)
				{
					store.addRecord(data, slots[1], data.length);
				}
				else
				{
					store.setRecord(slots[4], data, slots[1], data.length);
				}
                store.closeRecordStore();
			}
			catch (Exception e)
			{
			}

			//Return to menu
            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
            // The menu and message are shown whether or not the save succeeded, because storage
            // errors are swallowed above.
            Screens.showMessage(Strings.get(""));
		}
		
		//Cancel
		if (command == backCommand)
		{
            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
		}
    }
	
	public RecordScreen()
	{
		//Add header text to form
		form.append(Strings.get(""));
		
		//Create field for name
		nameField = new TextField(Strings.get("") , Texts.name, slots[0], slots[1]);
		form.append(nameField);
		
		//Create field for title
		titleField = new TextField(Strings.get("") , Texts.title, slots[0], slots[1]);
		form.append(titleField);
		
		//Create numeric field for limit
		valueField = new TextField(Strings.get(""), String.valueOf(Texts.limit), slots[0], slots[2]);
		form.append(valueField);
		
		//Create commands
		saveCommand = new Command(Strings.get(""), slots[3], slots[4]);
		// Both commands use priority 1, so their order comes from their types, not from priority.
		backCommand = new Command(Strings.get(""), slots[5], slots[4]);
		
		//Add commands
		form.addCommand(saveCommand);
		form.addCommand(backCommand);
		
		//Add command listener
		form.setCommandListener(this);
    }
    /**
     * Drops the static references; cinitclone must run again before a new RecordScreen is built,
     * because the constructor reads slots.
     */
    public static void clears () {
        slots = null;
        byteIn = null;
        store = null;
        dataOut = null;
        dataIn = null;
        byteOut = null;
    }
}
