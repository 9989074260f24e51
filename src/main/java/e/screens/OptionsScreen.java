/*
 * Lets the user view and change two saved settings, a two-way choice and a number, kept in one
 * record of a record store. The static initializer fills a shared config table and loads the
 * stored values into Settings before any screen is built, and the constructor shows those values
 * on a form. On the save command the form's values go back into Settings and are rewritten as a
 * byte followed by a long.
 */
package e.screens;

import e.data.Settings;
import e.Static;
import app.taldanex4.GameMidlet;
import app.taldanex4.Screens;
import app.taldanex4.Strings;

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
implements CommandListener{
    private Command cancelCommand, saveCommand;
    public Form form;
    public static ChoiceGroup choiceGroup;
    private TextField numberField;
    private static RecordStore recordStore;
    private static ByteArrayOutputStream outputStream;
    private static ByteArrayInputStream byteInput;
    private static DataInputStream inputStream;
    private static DataOutputStream dataOutput;
    /**
     * Shared table of numbers; entries 0 and 2 also serve as the values 1 and 0 in record ids,
     * offsets and the saved selection, so changing them changes what is stored.
     */
    private static int[] config;

    
    static{
		Static.regClass(6);
		cinitclone();
	}
    
    // Loads the saved settings: one byte for the selection, then a long for the number.
    static public void cinitclone(){
    	config = new int[6];
    	config[0]=1;
    	config[1]=2;
    	config[2]=0;
    	config[3]=500;
    	config[4]=4;
    	config[5]=7;
    	// Defaults that stay in place when the store is empty or unreadable: selection 0 and
    	// number 1000.
    	Settings.selection = (byte)config[2];
    	Settings.number = 1000L;
    	try {
    		recordStore = lib.RecordStore.openRecordStore(Strings.get(""), config[0] != 0);
       		// Reads only when a record exists, taking record id config[0], which is 1; its bytes
       		// must hold a byte and then a long, in that order.
       		if(recordStore.getNumRecords() != 0){
                byteInput = new ByteArrayInputStream(recordStore.getRecord(config[0]));
                inputStream = new DataInputStream(byteInput);
                // If reading fails after this line, the selection is already replaced while the
                // number keeps its default, because the exception is swallowed.
                Settings.selection = inputStream.readByte();
                Settings.number = inputStream.readLong();
          	}
          	recordStore.closeRecordStore();
		} catch (Exception e) {
      	}
	}
    
    
    public OptionsScreen() {
    	 form = new Form(Strings.get(""));
         form.append(Strings.get(""));
        
         choiceGroup = new ChoiceGroup(null, config[0], new String[]{Strings.get(""), Strings.get("")}, new Image[config[1]]);
         form.append(choiceGroup);
         // The stored selection must be 0 or 1 here, since setSelectedIndex rejects indexes
         // outside the two entries.
         choiceGroup.setSelectedIndex(Settings.selection, true);
         
         // config[3] limits the field to 500 characters; the current number is shown as decimal
         // text.
         numberField = new TextField(Strings.get(""), String.valueOf(Settings.number), config[3], config[1]);
         form.append(numberField);
         
         saveCommand = new Command(Strings.get(""), config[4], config[0]);
         form.addCommand(saveCommand);
         
         cancelCommand = new Command(Strings.get(""), config[5], config[0]);
         form.addCommand(cancelCommand);
		
		form.setCommandListener(this);
	}

    public final void commandAction(Command command1, Displayable displayable) {
		if(command1 == saveCommand){
			// The first entry maps to 0 and anything else to 1, the same indexes the constructor
			// restores.
			Settings.selection = (byte) (choiceGroup.isSelected(config[2])  ? config[2]: config[0] );
			try {
				// trim lets input such as " 42 " parse as 42.
				Settings.number = Long.parseLong(numberField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}
			try {
				outputStream = new ByteArrayOutputStream();
				dataOutput = new DataOutputStream(outputStream);
				dataOutput.writeByte(Settings.selection);
				dataOutput.writeLong(Settings.number);
				dataOutput.flush();
				dataOutput.close();
				outputStream.flush();
				recordStore = lib.RecordStore.openRecordStore(Strings.get(""), config[0] != 0);
                byte[] arrayData = outputStream.toByteArray();  
                outputStream.close(); 
                // An empty store gets a new record; otherwise record id config[0] is overwritten
                // with the whole array from offset config[2].
                if (recordStore.getNumRecords() == 0)
                	recordStore.addRecord(arrayData, config[2], arrayData.length);
                else
                	recordStore.setRecord(config[0], arrayData, config[2], arrayData.length);
	            recordStore.closeRecordStore();
			} catch (Exception e) {
			}
			Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
			Screens.show(Strings.get(""));
		}
		// Reached for every command, so cancel or any other command simply returns to the menu.
		Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
	}
    
    /**
     * After this runs, building the screen or saving fails on the null config until cinitclone is
     * called again.
     */
    public static void clears() {
		inputStream = null;
		choiceGroup = null;  
		recordStore = null;
		outputStream = null;
		byteInput = null;
		dataOutput = null;
		config = null;
	}
}
