/*
 * Loads, shows and saves a few game settings: difficulty, mode, a name and an integer value, all
 * kept in the shared Settings fields. The static initializer calls cinitclone once. It fills the
 * settingsValues table, sets defaults, then replaces them with record 1 of a record store if the
 * store has records. The constructor builds a form whose two exclusive choices and two text fields
 * start from Settings. On OK, commandAction copies the form back into Settings, writes the same
 * four values to the store and returns to the main menu screen.
 */
package game.menu;

import game.data.Settings;
import game.Static;
import app.taldanex.GameMidlet;
import app.taldanex.MainMenu;
import game.taldanex.StringDecoder;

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

	public Form mainForm = new Form(StringDecoder.decode(""));
    private Command okCommand;
    private Command backCommand;
	private TextField nameField;
	private TextField valueField;
    /**
     * Static, so each new screen replaces the choices the previous one built.
     */
    public static ChoiceGroup difficultyChoice;
    public static ChoiceGroup modeChoice;
    private static DataOutputStream dataOut;
    private static DataInputStream dataIn;
	private static ByteArrayOutputStream bytesOut;
	private static ByteArrayInputStream bytesIn;
	private static RecordStore recordStore;
	// Shared numbers: indices, sizes, item types and default values
	private static int[] settingsValues;

    static {

        Static.regClass(5);

        OptionsScreen.cinitclone();
    }

	public static void cinitclone() {

        // Entry 0 (1) serves as record id, choice type, command priority and create flag. Entry 1
        // (2) is the label array length. Entry 2 (0) is the first index, text field constraint and
        // record offset. Entry 3 (5000) is the text field size, and entry 6 (-1) is the default
        // value.
        settingsValues = new int[7];

        settingsValues[0] = 1;
        settingsValues[1] = 2;
        settingsValues[2] = 0;
        settingsValues[3] = 5000;
        settingsValues[4] = 4;
        settingsValues[5] = 7;
        settingsValues[6] = -1;
        
		// The defaults set before the try stay if the store is empty. If a later read fails,
		// fields read before it keep their loaded values and the rest keep defaults.
		Settings.difficulty = (byte) settingsValues[2];
		Settings.mode = (byte) settingsValues[0];
		Settings.name = StringDecoder.decode("");
		Settings.value = settingsValues[6];
		
		try {
			
			// A true second argument creates the store if it does not exist yet.
			recordStore = lib.RecordStore.openRecordStore(StringDecoder.decode(""), settingsValues[0] != 0);
			
			if (recordStore.getNumRecords() != 0) {
				
				bytesIn = new ByteArrayInputStream(recordStore.getRecord(settingsValues[0]));
				dataIn = new DataInputStream(bytesIn);
				
				// The read order of byte, byte, UTF, int must match the write order in
				// commandAction.
				Settings.difficulty = dataIn.readByte();
				Settings.mode = dataIn.readByte();
				Settings.name = dataIn.readUTF();
				Settings.value = dataIn.readInt();
			}
			
			recordStore.closeRecordStore();
			
		} catch (Exception e) {
			
		}
	}

	public OptionsScreen() {
		
		mainForm.append(StringDecoder.decode(""));
		mainForm.append(StringDecoder.decode(""));
		
		// Two labels fill indices 0 and 1.
		String[] difficultyLabels = new String[settingsValues[1]];
		difficultyLabels[settingsValues[2]] = StringDecoder.decode("");
		difficultyLabels[settingsValues[0]] = StringDecoder.decode("");
		
		// Type 1 is Choice.EXCLUSIVE, so exactly one entry is selected at a time.
		difficultyChoice = new ChoiceGroup(
				null,
				settingsValues[0],
				difficultyLabels,
				new Image[settingsValues[1]]
				);
		
		mainForm.append(difficultyChoice);
		// Settings.difficulty must be 0 or 1 here, or setSelectedIndex throws.
		difficultyChoice.setSelectedIndex(Settings.difficulty, true);
		mainForm.append(StringDecoder.decode(""));
		
		String[] modeLabels = new String[settingsValues[1]];
		modeLabels[settingsValues[2]] = StringDecoder.decode("");
		modeLabels[settingsValues[0]] = StringDecoder.decode("");
		
		modeChoice = new ChoiceGroup(
				null,
				settingsValues[0],
				modeLabels,
				new Image[settingsValues[1]]
				);
		
		mainForm.append(modeChoice);
		modeChoice.setSelectedIndex(Settings.mode, true);
		
		
		// Constraint 0 is TextField.ANY, and text may run to 5000 characters.
		nameField = new TextField(StringDecoder.decode(""), Settings.name, settingsValues[3], settingsValues[2]);
		mainForm.append(nameField);
		
		valueField = new TextField(StringDecoder.decode(""), String.valueOf(Settings.value), settingsValues[3], settingsValues[2]);
		mainForm.append(valueField);
		
		okCommand = new Command(StringDecoder.decode(""), Command.OK, settingsValues[0]);
		mainForm.addCommand(okCommand);
		
		backCommand = new Command(StringDecoder.decode(""), Command.EXIT, settingsValues[0]);
		mainForm.addCommand(backCommand);
		
		mainForm.setCommandListener(this);
	}

	
	public final void commandAction(Command command, Displayable displayable) {
		
		if (command == okCommand) {
			
			// Index 0 selected maps to 0; any other selection maps to 1.
			Settings.difficulty = (byte) (difficultyChoice.isSelected(settingsValues[2]) ? settingsValues[2] : settingsValues[0]);
			Settings.mode = (byte) (modeChoice.isSelected(settingsValues[2]) ? settingsValues[2] : settingsValues[0]);
			
			Settings.name = nameField.getString().trim();
			
			try {
				// For example, " 42 " becomes 42, while "abc" keeps the current value.
				Settings.value = Integer.parseInt(valueField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}
			
			try {
				
				bytesOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(bytesOut);
				
				dataOut.writeByte(Settings.difficulty);
				dataOut.writeByte(Settings.mode);
				dataOut.writeUTF(Settings.name);
				dataOut.writeInt(Settings.value);
				
				dataOut.flush();
				// Closing the stream before toByteArray puts every written byte into the buffer.
				dataOut.close();
				bytesOut.flush();
				
				recordStore = lib.RecordStore.openRecordStore(StringDecoder.decode(""), settingsValues[0] != 0);
				byte[] bytes = bytesOut.toByteArray();
				bytesOut.close();
				
				// In an empty store the first addRecord gets id 1, so later saves overwrite that
				// single record with setRecord.
				if (recordStore.getNumRecords() == 0) {
					
					recordStore.addRecord(bytes, settingsValues[2], bytes.length);
					
				} else {
					
					recordStore.setRecord(settingsValues[0], bytes, settingsValues[2], bytes.length);
				}
				
				recordStore.closeRecordStore();
				
			} catch (Exception e) {
			}
			
			// After a save, the main menu appears first and then shows its message.
			Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
			
			MainMenu.showMessage(StringDecoder.decode(""));
		}
		
		if (command == backCommand) {
			
			Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
		}
	}

	// Releases the static references held by this screen
	public static void clears() {
		modeChoice = null;
		dataOut = null;
		bytesOut = null;
		recordStore = null;
		// Both the constructor and commandAction read settingsValues, so call this only once the
		// screen is no longer used.
		settingsValues = null;
		dataIn = null;
		bytesIn = null;
		difficultyChoice = null;
	}
}
