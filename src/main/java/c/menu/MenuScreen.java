/*
 * Shows a settings form with three single-choice groups and keeps their values in `Options`,
 * stored as three bytes in record 1 of a record store. Class initialization first sets defaults,
 * then replaces them with the stored bytes if a record exists. The constructor selects the entries
 * that match the current `Options` values. The save command reads the selections back into
 * `Options`, writes them to storage and returns to the menu, while the back command only returns
 * to the menu.
 */
package c.menu;

import c.settings.Options;
import c.Static;
import app.taldanex2.Screens;
import app.taldanex2.GameMidlet;
import app.taldanex2.Text;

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
import javax.microedition.rms.RecordStore;

import lib.Display;

public final class MenuScreen implements CommandListener {

	static {
		Static.regClass(1);
		// Runs once at class load, so the stored options are in place before any form is built.
		cinitclone();
	}
	
	public Form form = new Form(Text.get(""));
	private Command backCommand;
	private Command saveCommand;
	public static ChoiceGroup mainChoice;
	public static ChoiceGroup pickModeChoice;
	public static ChoiceGroup moveModeChoice;
	private static RecordStore recordStore;
	// Constant table used for indices, sizes and values throughout the class
	private static int[] indices;
	private static ByteArrayInputStream bufferIn;
	private static ByteArrayOutputStream bufferOut;
	private static DataInputStream dataIn;
	private static DataOutputStream dataOut;
	
	public static void cinitclone() {
		indices = new int[6];
		indices[0] = 1;
		indices[1] = 2;
		indices[2] = 0;
		indices[3] = 4;
		indices[4] = 3;
		indices[5] = 7;
		// Defaults when nothing is stored: main option 0, pick mode 0, move mode 1.
		Options.mainOption = (byte) indices[2];
		Options.pickMode = (byte) indices[2];
		Options.moveMode = (byte) indices[0];
		// Restores the saved options from the record store, if any
		try {
			// Passes true as the create flag; record id 1 holds the three bytes in main, pick,
			// move order. Any exception is swallowed, keeping whatever values were assigned before
			// it.
			recordStore = lib.RecordStore.openRecordStore(Text.get(""), indices[0] != 0);
			if (recordStore.getNumRecords() != 0) {
				bufferIn = new ByteArrayInputStream(recordStore.getRecord(indices[0]));
				dataIn = new DataInputStream(bufferIn);
				Options.mainOption = dataIn.readByte();
				Options.pickMode = dataIn.readByte();
				Options.moveMode = dataIn.readByte();
			}
			recordStore.closeRecordStore();
		} catch (Exception e) {}
	}

    public MenuScreen() {
        form.append(Text.get(""));
        form.append(Text.get(""));
        // Type 1 is `ChoiceGroup.EXCLUSIVE`, so exactly one entry is selected; the null image
        // array length matches the two labels.
        form.append(mainChoice = new ChoiceGroup(null, indices[0], new String[]{Text.get(""), Text.get("")}, new Image[indices[1]]));
        // A stored byte outside 0..1 would make this throw, since it indexes the group directly.
        mainChoice.setSelectedIndex(Options.mainOption, true);
        form.append(Text.get(""));
        form.append(pickModeChoice = new ChoiceGroup(null, indices[0], new String[]{Text.get(""), Text.get(""), Text.get(""), Text.get("")}, new Image[indices[3]]));
        pickModeChoice.setSelectedIndex(Options.pickMode, true);
        form.append(Text.get(""));
        form.append(moveModeChoice = new ChoiceGroup(null, indices[0], new String[]{Text.get(""), Text.get("")}, new Image[indices[1]]));
        moveModeChoice.setSelectedIndex(Options.moveMode, true);
        // Command types 4 and 7 are MIDP OK and EXIT, both with priority 1.
        form.addCommand(saveCommand = new Command(Text.get(""), indices[3], indices[0]));
        form.addCommand(backCommand = new Command(Text.get(""), indices[5], indices[0]));
        form.setCommandListener(this);
    }

	public final void commandAction(Command command, Displayable displayable) {
		if (command == saveCommand) {
			// Maps selections back to bytes: the first entry gives 0, anything else gives 1.
			Options.mainOption = (byte) (mainChoice.isSelected(indices[2]) ? indices[2] : indices[0]);
			// Checks entries in order and falls through to 3, e.g. the fourth pick entry selected
			// gives 3.
			Options.pickMode = (byte) (pickModeChoice.isSelected(indices[2])
					? indices[2]
					: pickModeChoice.isSelected(indices[0])
					? indices[0]
					: pickModeChoice.isSelected(indices[1])
					? indices[1]
					: indices[4]);
			Options.moveMode = (byte) (moveModeChoice.isSelected(indices[2]) ? indices[2] : indices[0]);
			try {
				bufferOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(bufferOut);
				dataOut.writeByte(Options.mainOption);
				dataOut.writeByte(Options.pickMode);
				dataOut.writeByte(Options.moveMode);
				// Flushed and closed before `toByteArray` so all three bytes are in the buffer.
				dataOut.flush();
				dataOut.close();
				bufferOut.flush();
				recordStore = lib.RecordStore.openRecordStore(Text.get(""), indices[0] != 0);
				byte[] data = bufferOut.toByteArray();
				bufferOut.close();
				// The first save adds the record, and later saves overwrite record 1 in place.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(data, indices[2], data.length);
				} else {
					recordStore.setRecord(indices[0], data, indices[2], data.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception e) {}
    		Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
    		Screens.show(Text.get(""));
	    }
        if (command == backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);  
        }  
    }

	/**
	 * Drops the static references; `indices` becomes null, so the constructor and `commandAction`
	 * must not run afterwards.
	 */
	public static void clears() {
		mainChoice = null;
		dataIn = null;
		recordStore = null;
		pickModeChoice = null;
		indices = null;
		bufferOut = null;
		dataOut = null;
		moveModeChoice = null;
		bufferIn = null;
	}

}
