package ui;

import config.Settings;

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

public final class SettingsScreen implements CommandListener {
    /**
     * Holds the shared numbers used for indices, sizes and command types, filled by cinitclone: 1,
     * 2, 0, 5000, 4, 7, -1; the constructor and commandAction both index into it, so it must be
     * set before either runs.
     */
    private static int[] constants;
    public Form form;
    private Command saveCommand;
    private Command backCommand;
    private static RecordStore recordStore;
    public static ChoiceGroup firstChoiceGroup;
    public static ChoiceGroup secondChoiceGroup;
    private TextField textField;
    private TextField numberField;
    private static ByteArrayOutputStream byteOutput;
    private static DataOutputStream dataOutput;
    private static ByteArrayInputStream byteInput;
    private static DataInputStream dataInput;

    public final void commandAction(Command c, Displayable d) {
        if (c == this.saveCommand) {
            // Maps the two-item exclusive group to a byte: the first item selected gives 0,
            // anything else gives 1, matching the index that setSelectedIndex restores later.
            Settings.firstChoice = (byte) (firstChoiceGroup.isSelected(constants[2]) ? constants[2] : constants[0]);
            Settings.secondChoice = (byte) (secondChoiceGroup.isSelected(constants[2]) ? constants[2] : constants[0]);
            Settings.savedText = this.textField.getString().trim();
            try {
                // For example, " 42 " is trimmed and stored as 42, while "abc" leaves savedNumber
                // unchanged.
                Settings.savedNumber = Integer.parseInt(this.numberField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                byteOutput = new ByteArrayOutputStream();
                dataOutput = new DataOutputStream(byteOutput);
                // The write order byte, byte, UTF, int must match the read order in cinitclone
                // exactly, or loading will misread every field after the first difference.
                dataOutput.writeByte(Settings.firstChoice);
                dataOutput.writeByte(Settings.secondChoice);
                dataOutput.writeUTF(Settings.savedText);
                dataOutput.writeInt(Settings.savedNumber);
                dataOutput.flush();
                dataOutput.close();
                byteOutput.flush();
                // Passes true as the create flag, since constants[0] is 1.
                recordStore = lib.RecordStore.openRecordStore(taldanex.Lang.get(""), constants[0] != 0);
                byte[] data = byteOutput.toByteArray();
                byteOutput.close();
                // An existing store has its record ID 1 overwritten with the whole buffer; an
                // empty store gets its first record added, which RMS numbers 1, the same ID
                // cinitclone reads back.
                if (recordStore.getNumRecords() != 0) {
                    recordStore.setRecord(constants[0], data, constants[2], data.length);
                } else {
                    recordStore.addRecord(data, constants[2], data.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception ex) {
            }
            // Reached whether or not the store write succeeded, because any exception above is
            // caught and dropped.
            Display.getDisplay(GameMidlet.midlet).setCurrent(taldanex.Screens.mainMenu);
            taldanex.Screens.showMessage(taldanex.Lang.get(""));
        }
        if (c == this.backCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(taldanex.Screens.mainMenu);
        }
    }

    public SettingsScreen() {
        this.form = new Form(taldanex.Lang.get(""));
        this.form.append(taldanex.Lang.get(""));
        this.form.append(taldanex.Lang.get(""));
        String[] firstItems = new String[constants[1]];
        firstItems[constants[2]] = taldanex.Lang.get("");
        firstItems[constants[0]] = taldanex.Lang.get("");
        // Type 1 is ChoiceGroup.EXCLUSIVE, so exactly one of the two entries is selected; the
        // image array has two null slots, one per entry.
        this.form.append(firstChoiceGroup = new ChoiceGroup(null, constants[0], firstItems, new Image[constants[1]]));
        // The stored byte is used directly as an index, so a loaded value outside 0..1 makes this
        // call throw IndexOutOfBoundsException.
        firstChoiceGroup.setSelectedIndex(Settings.firstChoice, constants[0] != 0);
        this.form.append(taldanex.Lang.get(""));
        String[] secondItems = new String[constants[1]];
        secondItems[constants[2]] = taldanex.Lang.get("");
        secondItems[constants[0]] = taldanex.Lang.get("");
        this.form.append(secondChoiceGroup = new ChoiceGroup(null, constants[0], secondItems, new Image[constants[1]]));
        secondChoiceGroup.setSelectedIndex(Settings.secondChoice, constants[0] != 0);
        // Size limit 5000 and constraint 0, which is TextField.ANY; the number field below uses
        // the same constraint, so its text can hold non-digits and parseInt in commandAction may
        // fail.
        this.form.append(this.textField = new TextField(taldanex.Lang.get(""), Settings.savedText, constants[3], constants[2]));
        this.form.append(this.numberField = new TextField(taldanex.Lang.get(""), String.valueOf(Settings.savedNumber), constants[3], constants[2]));
        // Command type 4 is Command.OK and type 7 below is Command.EXIT, both with priority 1;
        // commandAction tells them apart by identity, not by type.
        this.form.addCommand(this.saveCommand = new Command(taldanex.Lang.get(""), constants[4], constants[0]));
        this.form.addCommand(this.backCommand = new Command(taldanex.Lang.get(""), constants[5], constants[0]));
        this.form.setCommandListener(this);
    }

    // Sets the defaults, then loads the saved settings from the record store if a record exists.
    public static void cinitclone() {
        constants = new int[7];
        SettingsScreen.constants[0] = 1;
        SettingsScreen.constants[1] = 2;
        SettingsScreen.constants[2] = 0;
        SettingsScreen.constants[3] = 5000;
        SettingsScreen.constants[4] = 4;
        SettingsScreen.constants[5] = 7;
        SettingsScreen.constants[6] = -1;
        // Defaults: first choice 0, second choice 1, saved number -1; they stay in effect when the
        // store has no records or cannot be opened.
        Settings.firstChoice = (byte) constants[2];
        Settings.secondChoice = (byte) constants[0];
        Settings.savedText = taldanex.Lang.get("");
        Settings.savedNumber = constants[6];
        try {
            SettingsScreen.recordStore = lib.RecordStore.openRecordStore(taldanex.Lang.get(""), constants[0] != 0);
            if (SettingsScreen.recordStore.getNumRecords() != 0) {
                // Reads record ID 1, the one commandAction writes. If reading fails partway,
                // fields read before the failure keep their loaded values and the rest keep the
                // defaults.
                SettingsScreen.byteInput = new ByteArrayInputStream(SettingsScreen.recordStore.getRecord(constants[0]));
                SettingsScreen.dataInput = new DataInputStream(SettingsScreen.byteInput);
                Settings.firstChoice = dataInput.readByte();
                Settings.secondChoice = dataInput.readByte();
                Settings.savedText = dataInput.readUTF();
                Settings.savedNumber = dataInput.readInt();
            }
            SettingsScreen.recordStore.closeRecordStore();
        } catch (Exception exception) {
        }
    }

    /**
     * Only static fields are cleared; after this, cinitclone must run again before a new screen is
     * built or a command is handled, since both index into constants.
     */
    public static void clears() {
        constants = null;
        SettingsScreen.secondChoiceGroup = null;
        SettingsScreen.dataOutput = null;
        SettingsScreen.byteOutput = null;
        SettingsScreen.recordStore = null;
        SettingsScreen.byteInput = null;
        SettingsScreen.dataInput = null;
        SettingsScreen.firstChoiceGroup = null;
    }

    static {
        Static.regClass(5);
        // Runs at class initialization, so constants and Settings are filled before any
        // constructor reads them.
        cinitclone();
    }
}
