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
		cinitclone();
	}
	
	public Form form = new Form(Text.get(""));
	private Command selectCommand;
	private Command backCommand;
	public static ChoiceGroup mainChoice;
	public static ChoiceGroup soundChoice;
	public static ChoiceGroup levelChoice;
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
		Options.mainOption = (byte) indices[2];
		Options.soundOption = (byte) indices[2];
		Options.levelOption = (byte) indices[0];
		// Restores the saved options from the record store, if any
		try {
			recordStore = lib.RecordStore.openRecordStore(Text.get(""), indices[0] != 0);
			if (recordStore.getNumRecords() != 0) {
				bufferIn = new ByteArrayInputStream(recordStore.getRecord(indices[0]));
				dataIn = new DataInputStream(bufferIn);
				Options.mainOption = dataIn.readByte();
				Options.soundOption = dataIn.readByte();
				Options.levelOption = dataIn.readByte();
			}
			recordStore.closeRecordStore();
		} catch (Exception __e) {}
	}

    public MenuScreen() {
        form.append(Text.get(""));
        form.append(Text.get(""));
        form.append(mainChoice = new ChoiceGroup(null, indices[0], new String[]{Text.get(""), Text.get("")}, new Image[indices[1]]));
        mainChoice.setSelectedIndex(Options.mainOption, true);
        form.append(Text.get(""));
        form.append(soundChoice = new ChoiceGroup(null, indices[0], new String[]{Text.get(""), Text.get(""), Text.get(""), Text.get("")}, new Image[indices[3]]));
        soundChoice.setSelectedIndex(Options.soundOption, true);
        form.append(Text.get(""));
        form.append(levelChoice = new ChoiceGroup(null, indices[0], new String[]{Text.get(""), Text.get("")}, new Image[indices[1]]));
        levelChoice.setSelectedIndex(Options.levelOption, true);
        form.addCommand(backCommand = new Command(Text.get(""), indices[3], indices[0]));
        form.addCommand(selectCommand = new Command(Text.get(""), indices[5], indices[0]));
        form.setCommandListener(this);
    }

	public final void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			Options.mainOption = (byte) (mainChoice.isSelected(indices[2]) ? indices[2] : indices[0]);
			Options.soundOption = (byte) (soundChoice.isSelected(indices[2])
					? indices[2]
					: soundChoice.isSelected(indices[0])
					? indices[0]
					: soundChoice.isSelected(indices[1])
					? indices[1]
					: indices[4]);
			Options.levelOption = (byte) (levelChoice.isSelected(indices[2]) ? indices[2] : indices[0]);
			try {
				bufferOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(bufferOut);
				dataOut.writeByte(Options.mainOption);
				dataOut.writeByte(Options.soundOption);
				dataOut.writeByte(Options.levelOption);
				dataOut.flush();
				dataOut.close();
				bufferOut.flush();
				recordStore = lib.RecordStore.openRecordStore(Text.get(""), indices[0] != 0);
				byte[] data = bufferOut.toByteArray();
				bufferOut.close();
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(data, indices[2], data.length);
				} else {
					recordStore.setRecord(indices[0], data, indices[2], data.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception __e) {}
    		Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
    		Screens.show(Text.get(""));
	    }
        if (command == selectCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);  
        }  
    }

	public static void clears() {
		mainChoice = null;
		dataIn = null;
		recordStore = null;
		soundChoice = null;
		indices = null;
		bufferOut = null;
		dataOut = null;
		levelChoice = null;
		bufferIn = null;
	}

}
