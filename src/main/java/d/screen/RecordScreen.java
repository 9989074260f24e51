/*
 * Lets the player pick three settings on a form of exclusive choice groups and stores them as
 * three bytes in one record of an RMS record store. Loading the class runs cinitclone, which puts
 * defaults into GameData and then replaces them from record 1 if the store holds any record. The
 * constructor selects each group's entry from those GameData values. OK copies the selections back
 * into GameData, saves them and returns to the main menu, while Back returns without saving.
 */
package d.screen;

import d.Static;
import d.data.GameData;
import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;
import app.taldanex3.Strings;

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

public final class RecordScreen
implements CommandListener {

	/** Các lựa chọn về từng vấn đề. Đây là biến global*/
	public static ChoiceGroup choiceOne;
	public static ChoiceGroup choiceTwo;
	public static ChoiceGroup choiceThree;
	private Command okCommand;
	private Command backCommand;
	public Form mainForm;

	private static RecordStore recordStore;
	private static ByteArrayOutputStream bufferOut;
	private static ByteArrayInputStream bufferIn;
	private static DataOutputStream dataOut;
	private static DataInputStream recordIn;

	static {
		// Runs cinitclone once at class load, so GameData holds the saved options before any form
		// is built; indexes has no initializer, so this value is kept.
		Static.regClass(1);
		cinitclone();
	}

	public RecordScreen() {
		mainForm = new Form(Strings.text(""));
		mainForm.append(Strings.text(""));
		mainForm.append(Strings.text(""));
		// indexes[0] is 1, the MIDP EXCLUSIVE type, so exactly one entry is selected; the Image
		// array length (indexes[1] = 2) matches the two labels.
		mainForm.append(choiceOne = new ChoiceGroup(null, indexes[0], new String[]{Strings.text(""), Strings.text("")}, new Image[indexes[1]]));
		choiceOne.setSelectedIndex(GameData.firstOption, true);
		mainForm.append(Strings.text(""));
		mainForm.append(choiceTwo = new ChoiceGroup(null, indexes[0], new String[]{Strings.text(""), Strings.text(""), Strings.text(""), Strings.text("")}, new Image[indexes[3]]));
		choiceTwo.setSelectedIndex(GameData.secondOption, true);
		mainForm.append(Strings.text(""));
		mainForm.append(choiceThree = new ChoiceGroup(null, indexes[0], new String[]{Strings.text(""), Strings.text("")}, new Image[indexes[1]]));
		choiceThree.setSelectedIndex(GameData.thirdOption, true);
		// Type indexes[3] = 4 is Command.OK with priority 1; the back command uses type 7,
		// Command.STOP.
		mainForm.addCommand(okCommand = new Command(Strings.text(""), indexes[3], indexes[0]));
		mainForm.addCommand(backCommand = new Command(Strings.text(""), indexes[5], indexes[0]));
		mainForm.setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable disp) {
		if (command == okCommand) {
			// Stores 0 when entry 0 is selected, otherwise 1.
			GameData.firstOption = (byte) (choiceOne.isSelected(indexes[2]) ? indexes[2] : indexes[0]);
			// Tests entries 0, 1 and 2 in turn and falls back to indexes[4] = 3, so picking the
			// fourth entry stores 3.
			GameData.secondOption = (byte) (choiceTwo.isSelected(indexes[2]) ? indexes[2] : (choiceTwo.isSelected(indexes[0]) ? indexes[0] : (choiceTwo.isSelected(indexes[1]) ? indexes[1] : indexes[4])));
			GameData.thirdOption = (byte) (choiceThree.isSelected(indexes[2]) ? indexes[2] : indexes[0]);

			// Any exception here is caught and ignored; GameData already holds the new options, so
			// they apply for this session even if the write fails, and the menu switch below still
			// runs.
			try {
				bufferOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(bufferOut);
				// Record layout is three bytes in the order first, second, third, which cinitclone
				// reads back in the same order.
				dataOut.writeByte(GameData.firstOption);
				dataOut.writeByte(GameData.secondOption);
				dataOut.writeByte(GameData.thirdOption);

				dataOut.flush();
				dataOut.close();
				bufferOut.flush();

				// The second argument evaluates to true, asking for the store to be created if
				// absent.
				recordStore = lib.RecordStore.openRecordStore(Strings.text(""), indexes[0] != 0);

				byte[] data = bufferOut.toByteArray();
				bufferOut.close();
				// The first save adds the record, which gets ID 1 in a newly created store; later
				// saves overwrite record 1, the ID cinitclone reads.
				if (recordStore.getNumRecords() == 0)
					recordStore.addRecord(data, indexes[2], data.length);
				else
					recordStore.setRecord(indexes[0], data, indexes[2], data.length);
				recordStore.closeRecordStore();
			} catch (Exception exception) {
			}
			Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
			Screens.showMessage(Strings.text(""));
		}
		if (command == backCommand) {
			Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
		}
	}

	public static void cinitclone() {
		// Defaults when the store has no record: first and second option 0, third option 1.
		indexes = new int[]{1, 2, 0, 4, 3, 7};
		GameData.firstOption = (byte)indexes[2];
		GameData.secondOption = (byte)indexes[2];
		GameData.thirdOption = (byte)indexes[0];

		/** Lấy lựa chọn của người dùng lưu trong RecordStore. Đây là API của MIDP */
		try {
			recordStore = lib.RecordStore.openRecordStore(Strings.text(""), indexes[0] != 0);
			if (recordStore.getNumRecords() != 0) {
				// Có lưu trong RecordStore thì đọc ra. Có 3 tuỳ chọn. mỗi tuỳ chọn là 1 byte,
				bufferIn = new ByteArrayInputStream(recordStore.getRecord(indexes[0]));
				recordIn = new DataInputStream(bufferIn);
				GameData.firstOption = recordIn.readByte();
				GameData.secondOption = recordIn.readByte();
				GameData.thirdOption = recordIn.readByte();
			}
			recordStore.closeRecordStore();
		} catch (Exception exception) {
		}
	}

	/**
	 * Nulls indexes along with the other statics; the constructor and commandAction read indexes,
	 * so cinitclone must run again before either is used.
	 */
	public static void clears() {
		indexes = null;
		choiceOne = null;
		choiceTwo = null;
		choiceThree = null;
		bufferOut = null;
		dataOut = null;
		recordStore = null;
		bufferIn = null;
		recordIn = null;
	}

	// Small integer constants used for indices, choice types and command types
	private static int[] indexes;

}
