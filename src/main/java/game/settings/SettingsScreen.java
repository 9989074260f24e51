/*
 * Presents a settings form with a three-way choice and three numeric fields, and keeps their
 * values in the shared GameState fields, stored as a single record. When the class loads, the
 * static block fills a constant table and calls cinitclone, which sets defaults and reads any
 * stored record. The constructor then builds the form from the current GameState values. Saving
 * parses the fields, writes a byte and three ints in the order the loader reads them, and returns
 * to the main menu. clears drops the static references, so the table must be refilled before the
 * form is built again.
 */
package game.settings;

import game.Static;
import app.taldanex.GameMidlet;
import app.taldanex.MainMenu;
import game.taldanex.Strings;
import game.state.GameState;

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

public final class SettingsScreen
implements CommandListener {
    /**
     * A new stream pair is created each time the save command runs, replacing the previous one.
     */
    private static ByteArrayOutputStream saveBytes;
    private static DataOutputStream saveOutput;
    private TextField offsetField;
    private Command backCommand;
    private Command saveCommand;
    private static ByteArrayInputStream loadBytes;
    private TextField countField;
    public static ChoiceGroup optionsGroup;
    private static DataInputStream loadInput;
    private static RecordStore recordStore;
    public Form form = new Form(Strings.get(""));
    private TextField levelField;
    // Table of constants used in place of literal values.
    private static int[] settingValues;

    private void buildForm() {
        this.form.append(Strings.get(""));
        // The table yields three labels, written to indices 0, 1 and 2 through entries 2, 0 and 3.
        String[] labels = new String[SettingsScreen.settingValues[1]];
        labels[SettingsScreen.settingValues[2]] = Strings.get("");
        labels[SettingsScreen.settingValues[0]] = Strings.get("");
        labels[SettingsScreen.settingValues[3]] = Strings.get("");
        // Entry 0 is 1, the MIDP EXCLUSIVE choice type, so one option is selected at a time; the
        // image array of length 3 holds only nulls, so no icons are shown.
        optionsGroup = new ChoiceGroup(null, SettingsScreen.settingValues[0], labels, new Image[SettingsScreen.settingValues[1]]);
        // GameState.slot must be 0, 1 or 2 here because the group holds three entries; a stored
        // value outside that range would throw while the form is built.
        optionsGroup.setSelectedIndex(GameState.slot, true);
        this.form.append(optionsGroup);
        // Each field allows up to 500 characters under constraint 2, MIDP NUMERIC, and starts from
        // the current GameState value.
        this.levelField = new TextField(Strings.get(""), String.valueOf(GameState.level), SettingsScreen.settingValues[4], SettingsScreen.settingValues[3]);
        this.form.append(this.levelField);
        this.offsetField = new TextField(Strings.get(""), String.valueOf(GameState.offset), SettingsScreen.settingValues[4], SettingsScreen.settingValues[3]);
        this.form.append(this.offsetField);
        this.countField = new TextField(Strings.get(""), String.valueOf(GameState.count), SettingsScreen.settingValues[4], SettingsScreen.settingValues[3]);
        this.form.append(this.countField);
        // Command types 4 and 7 are MIDP OK and EXIT, both with priority 1.
        this.form.addCommand(this.saveCommand = new Command(Strings.get(""), SettingsScreen.settingValues[5], SettingsScreen.settingValues[0]));
        this.form.addCommand(this.backCommand = new Command(Strings.get(""), SettingsScreen.settingValues[6], SettingsScreen.settingValues[0]));
        this.form.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            // Maps the selection back to an index: 0 if the first entry is selected, else 1 if the
            // second is, else 2.
            GameState.slot = (byte)(SettingsScreen.optionsGroup.isSelected(SettingsScreen.settingValues[2]) ? SettingsScreen.settingValues[2] : (SettingsScreen.optionsGroup.isSelected(SettingsScreen.settingValues[0]) ? SettingsScreen.settingValues[0] : SettingsScreen.settingValues[3]));
            try {
                GameState.level = Integer.parseInt(this.levelField.getString().trim());
            }
            catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                GameState.offset = Integer.parseInt(this.offsetField.getString().trim());
            }
            catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                GameState.count = Integer.parseInt(this.countField.getString().trim());
            }
            catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                // The record holds one byte for the slot followed by three big-endian ints, 13
                // bytes in all, and cinitclone reads them back in the same order.
                saveBytes = new ByteArrayOutputStream();
                saveOutput = new DataOutputStream(saveBytes);
                saveOutput.writeByte(GameState.slot);
                saveOutput.writeInt(GameState.level);
                saveOutput.writeInt(GameState.offset);
                saveOutput.writeInt(GameState.count);
                saveOutput.flush();
                saveOutput.close();
                saveBytes.flush();
                // Entry 0 is 1, so the create flag is true and the store is created on the first
                // save.
                SettingsScreen.recordStore = lib.RecordStore.openRecordStore(Strings.get(""), SettingsScreen.settingValues[0] != 0);
                byte[] data = saveBytes.toByteArray();
                saveBytes.close();
                // An empty store gets its first record added; otherwise record ID 1, the one the
                // loader reads, is overwritten with the new bytes from offset 0.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(data, SettingsScreen.settingValues[2], data.length);
                } else {
                    recordStore.setRecord(SettingsScreen.settingValues[0], data, SettingsScreen.settingValues[2], data.length);
                }
                recordStore.closeRecordStore();
            }
            catch (Exception e) {}
            // Any exception while writing the record is discarded, so the menu is shown and the
            // message posted whether or not storage succeeded.
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.screen);
            MainMenu.showMessage(Strings.get(""));
        }
        // Back returns to the menu without touching GameState or the store, and edits stay only in
        // this form's fields.
        if (command == this.backCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.screen);
        }
    }

    public SettingsScreen() {
        this.buildForm();
    }

    static {
        // Runs once when the class loads, so defaults and stored values are in GameState before
        // any instance builds its form.
        Static.regClass(0);
        SettingsScreen.cinitclone();
    }

    // Fills the constant table, sets defaults and loads any saved settings.
    public static void cinitclone() {
        // Entries 0 and 2 serve as index and flag values, 1 is the option count, 3 is both the
        // NUMERIC constraint and the third index, 4 is the field length, 5 and 6 are command
        // types, and 7 is the default of 1000 for level, offset and count.
        SettingsScreen.settingValues = new int[8];
        SettingsScreen.settingValues[0] = 1;
        SettingsScreen.settingValues[1] = 3;
        SettingsScreen.settingValues[2] = 0;
        SettingsScreen.settingValues[3] = 2;
        SettingsScreen.settingValues[4] = 500;
        SettingsScreen.settingValues[5] = 4;
        SettingsScreen.settingValues[6] = 7;
        SettingsScreen.settingValues[7] = 1000;
        GameState.slot = (byte)SettingsScreen.settingValues[2];
        GameState.level = SettingsScreen.settingValues[7];
        GameState.offset = SettingsScreen.settingValues[7];
        GameState.count = SettingsScreen.settingValues[7];
        try {
            SettingsScreen.recordStore = lib.RecordStore.openRecordStore(Strings.get(""), SettingsScreen.settingValues[0] != 0);
            // With no record the defaults set above remain. If reading fails partway, the
            // exception is caught, so values read before the failure stay loaded and the rest keep
            // their defaults.
            if (recordStore.getNumRecords() != 0) {
                loadBytes = new ByteArrayInputStream(recordStore.getRecord(SettingsScreen.settingValues[0]));
                loadInput = new DataInputStream(loadBytes);
                GameState.slot = loadInput.readByte();
                GameState.level = loadInput.readInt();
                GameState.offset = loadInput.readInt();
                GameState.count = loadInput.readInt();
            }
            recordStore.closeRecordStore();
            return;
        }
        catch (Exception e) {
            return;
        }
    }

    /**
     * Afterwards settingValues is null, so building a new screen or handling a save would throw
     * until cinitclone runs again; instance fields such as the form are left as they are.
     */
    public static void clears() {
        SettingsScreen.saveBytes = null;
        SettingsScreen.saveOutput = null;
        SettingsScreen.loadBytes = null;
        SettingsScreen.optionsGroup = null;
        SettingsScreen.loadInput = null;
        SettingsScreen.recordStore = null;
        SettingsScreen.settingValues = null;
    }
}
