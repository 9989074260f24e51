/*
 * Builds an options form with two two-entry single-choice groups and a text field, fills them from
 * Settings, and saves those three values in a record store. The static initializer runs
 * cinitclone, which fills the shared values array and loads a saved record into Settings (two
 * bytes, then a UTF string), keeping defaults if loading fails. The constructor and commandAction
 * both read values, so they work only while cinitclone's setup is in place and clears has not run.
 * On OK, commandAction copies the selections and trimmed text into Settings, writes them in the
 * order cinitclone reads them, and returns to the menu.
 */
package e.options;

import e.settings.Settings;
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

public final class OptionsForm implements CommandListener {

    public Form optionsForm = new Form(Strings.get(""));
    private Command okCommand;
    private Command backCommand;
    private static DataOutputStream dataOut;
    private static RecordStore recordStore;
    public static ChoiceGroup firstChoice;
    public static ChoiceGroup secondChoice;
    private static ByteArrayInputStream byteIn;
    private static DataInputStream dataIn;
    // Shared constants: choice type, label count, indexes, text limit and command types
    private static int[] values;
    private static ByteArrayOutputStream byteOut;
    private TextField textField;

    static {
        // Runs once at class load, so saved settings are in Settings before any form reads them.
        Static.regClass(3);
        cinitclone();
    }

    public OptionsForm() {
        optionsForm.append(Strings.get(""));

        optionsForm.append(Strings.get(""));

        // Two labels at index 0 (values[2]) and index 1 (values[0]); the all-null Image array
        // gives no icons, and type 1 (Choice.EXCLUSIVE) keeps exactly one entry selected.
        String[] labels = new String[values[1]];
        labels[values[2]] = Strings.get("");
        labels[values[0]] = Strings.get("");
        optionsForm.append(firstChoice = new ChoiceGroup(null, values[0], labels, new Image[values[1]]));
        // Settings.firstOption must be 0 or 1 here, or setSelectedIndex throws
        // IndexOutOfBoundsException.
        firstChoice.setSelectedIndex(Settings.firstOption, true);

        optionsForm.append(Strings.get(""));

        String[] labels1 = new String[values[1]];
        labels1[values[2]] = Strings.get("");
        labels1[values[0]] = Strings.get("");
        optionsForm.append(secondChoice = new ChoiceGroup(null, values[0], labels1, new Image[values[1]]));
        secondChoice.setSelectedIndex(Settings.secondOption, true);

        // Maximum size 5000, constraint 0 (TextField.ANY).
        optionsForm.append(textField = new TextField(Strings.get(""), Settings.text, values[3], values[2]));

        // Types 4 (Command.OK) and 7 (Command.EXIT), both priority 1; commandAction tells them
        // apart by reference.
        optionsForm.addCommand(okCommand = new Command(Strings.get(""), values[4], values[0]));
        optionsForm.addCommand(backCommand = new Command(Strings.get(""), values[5], values[0]));
        optionsForm.setCommandListener(this);
    }

    // Sets up the constants and loads the saved settings from the record store
    public static void cinitclone() {
        values = new int[6];
        values[0] = 1;
        values[1] = 2;
        values[2] = 0;
        values[3] = 5000;
        values[4] = 4;
        values[5] = 7;
        // Defaults are set first so a missing store, an empty store or a read error leaves them in
        // place.
        Settings.firstOption = (byte) values[2];
        Settings.secondOption = (byte) values[2];
        Settings.text = Strings.get("");
        try {
            // True creates the store if absent; the first record added gets id 1, so a non-empty
            // store is read from record 1.
            recordStore = lib.RecordStore.openRecordStore(Strings.get(""), values[0] != 0);
            if (recordStore.getNumRecords() != 0) {
                byteIn = new ByteArrayInputStream(recordStore.getRecord(values[0]));
                dataIn = new DataInputStream(byteIn);
                Settings.firstOption = dataIn.readByte();
                Settings.secondOption = dataIn.readByte();
                Settings.text = dataIn.readUTF();
            }
            recordStore.closeRecordStore();
            return;
        } catch (Exception e1) {
            return;
        }
    }

    public static void clears() {
        // Afterwards values is null, so building a form or handling a command throws
        // NullPointerException until cinitclone runs again.
        dataOut = null;
        recordStore = null;
        firstChoice = secondChoice = null;
        byteIn = null;
        dataIn = null;
        values = null;
        byteOut = null;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {

            // Stores 0 when entry 0 is selected, otherwise 1.
            Settings.firstOption = (byte) (firstChoice.isSelected(values[2]) ? values[2] : values[0]);
            Settings.secondOption = (byte) (secondChoice.isSelected(values[2]) ? values[2] : values[0]);
            Settings.text = textField.getString().trim();

            try {
                byteOut = new ByteArrayOutputStream();

                dataOut = new DataOutputStream(byteOut);
                // Byte, byte, UTF: same order cinitclone reads, so one saved record restores all
                // three fields.
                dataOut.writeByte(Settings.firstOption);
                dataOut.writeByte(Settings.secondOption);
                dataOut.writeUTF(Settings.text);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();

                recordStore = lib.RecordStore.openRecordStore(Strings.get(""), values[0] != 0);
                byte[] bs = byteOut.toByteArray();
                byteOut.close();
                // An empty store gets record 1 added; otherwise record 1 is overwritten.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(bs, values[2], bs.length);
                } else {
                    recordStore.setRecord(values[0], bs, values[2], bs.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception eu) {}

            // Save errors are ignored; Settings already hold the new values and the menu is shown
            // either way.
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
            Screens.show(Strings.get(""));
        } else if (command == backCommand) {
            // Leaves Settings unchanged, so edits on the form are discarded.
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
        }

    }
}
