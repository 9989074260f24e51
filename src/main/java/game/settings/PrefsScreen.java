/*
 * Loads, edits and saves two preferences held in Prefs: which of two choices is selected and a
 * timeout. The static initializer reads record 1 into Prefs; it keeps the defaults 0 and 1000 when
 * the store is empty or a read fails. The constructor builds a form from those values. On save,
 * commandAction parses the form, writes record 1 and returns to the main menu, and every command
 * returns there. clears nulls nums, which the constructor and commandAction read, so it belongs
 * after their last use.
 */
package game.settings;

import game.store.Prefs;
import game.Static;
import app.taldanex.GameMidlet;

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

public final class PrefsScreen implements CommandListener {

	private Command cancelCommand;

	private static DataInputStream inStream;

	public Form form;

	public static ChoiceGroup choiceGroup;

	private TextField textField;

	private Command saveCommand;

	private static ByteArrayOutputStream outBuffer;

	private static ByteArrayInputStream inBuffer;

	private static RecordStore recordStore;

	private static int[] nums;

	private static DataOutputStream outStream;
	static {
		Static.regClass(6);
		cinitclone();
	}

	public static void cinitclone() {
		// By MIDP constants, 1 is the record id and Choice.EXCLUSIVE, and 2 is the label count and
		// TextField.NUMERIC. 0 is the first index and offset, 500 the field size, and 4 and 7 are
		// Command.OK and Command.EXIT.
		nums = new int[6];
		nums[0] = 1;
		nums[1] = 2;
		nums[2] = 0;
		nums[3] = 500;
		nums[4] = 4;
		nums[5] = 7;
		Prefs.selected = (byte) nums[2];
		Prefs.timeout = 1000L;
		try {
			// stored record: selected choice (byte) followed by timeout (long)
			recordStore = lib.RecordStore.openRecordStore(game.taldanex.Text.get(""),
					nums[0] != 0);
			// Suppose only readLong fails: selected keeps the stored byte and timeout stays 1000.
			if (recordStore.getNumRecords() != 0) {
				inBuffer = new ByteArrayInputStream(recordStore
						.getRecord(nums[0]));
				inStream = new DataInputStream(inBuffer);
				Prefs.selected = inStream.readByte();
				Prefs.timeout = inStream.readLong();
			}
			recordStore.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public PrefsScreen() {
		this.form = new Form(game.taldanex.Text.get(""));
		this.form.append(game.taldanex.Text.get(""));
		String[] choiceLabels = new String[nums[1]];
		choiceLabels[nums[2]] = game.taldanex.Text.get("");
		choiceLabels[nums[0]] = game.taldanex.Text.get("");
		this.form.append(choiceGroup = new ChoiceGroup(null, nums[0],
				choiceLabels, new Image[nums[1]]));
		choiceGroup.setSelectedIndex(Prefs.selected, true);
		this.form.append(textField = new TextField(game.taldanex.Text
				.get(""), String
				.valueOf(Prefs.timeout), nums[3], nums[1]));
		this.form.addCommand(this.saveCommand = new Command(game.taldanex.Text
				.get(""), nums[4], nums[0]));
		this.form.addCommand(this.cancelCommand = new Command(game.taldanex.Text
				.get(""), nums[5], nums[0]));
		this.form.setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable d) {
		if (command == this.saveCommand) {
			// Stores 0 when the first choice is selected, otherwise 1.
			Prefs.selected = (byte) (choiceGroup.isSelected(nums[2]) ? nums[2]
					: nums[0]);
			try {
				// An empty numeric field throws here, so the previous timeout is kept.
				Prefs.timeout = Long.parseLong(this.textField.getString().trim());
			} catch (NumberFormatException e) {
				// keep the previous value when the field does not hold a number
			}
			try {
				// Writes 9 bytes, one byte then an 8-byte long, in the order cinitclone reads
				// them.
				outBuffer = new ByteArrayOutputStream();
				outStream = new DataOutputStream(outBuffer);
				outStream.writeByte(Prefs.selected);
				outStream.writeLong(Prefs.timeout);
				outStream.flush();
				outStream.close();
				outBuffer.flush();
				recordStore = lib.RecordStore.openRecordStore(game.taldanex.Text.get(""),
						nums[0] != 0);
				byte[] arr = outBuffer.toByteArray();
				outBuffer.close();
				// In a fresh store the added record gets id 1, the id that loading and later
				// setRecord calls use.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(arr, nums[2], arr.length);
				} else {
					recordStore
							.setRecord(nums[0], arr, nums[2], arr.length);
				}
				recordStore.closeRecordStore();
			} catch (Exception exception) {
			}
			Display.getDisplay(GameMidlet.midlet).setCurrent(
					app.taldanex.MainMenu.screen);
			app.taldanex.MainMenu.showMessage(game.taldanex.Text.get(""));
		}
		// This runs for every command, including after a save has shown its message.
		Display.getDisplay(GameMidlet.midlet).setCurrent(app.taldanex.MainMenu.screen);
	}

	public static void clears() {
		inStream = null;
		choiceGroup = null;
		outBuffer = null;
		inBuffer = null;
		recordStore = null;
		nums = null;
		outStream = null;
	}
}
