/*
 * Builds an options form for picking one of three modes and editing three integer settings, and
 * keeps them in the static Config fields, persisted as a single record-store record. The static
 * initializer fills the constant table `values` and loads defaults, then any stored record, into
 * Config before any form is built. The constructor shows the current Config values. The save
 * command copies the form back into Config and writes the record. The back command returns to the
 * menu with nothing stored.
 */
package c.screens;

import c.core.Config;
import c.Static;
import app.taldanex2.GameMidlet;
import app.taldanex2.Resources;
import app.taldanex2.Screens;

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
implements CommandListener {
    public Form form = new Form(Resources.text(""));
    public static ChoiceGroup choiceGroup;
    private TextField nameField;
    private TextField timeField;
    private TextField ratioField;
    private static ByteArrayOutputStream bytesOut;
    private static DataOutputStream dataOut;
    private static ByteArrayInputStream byteIn;
    private static DataInputStream dataIn;
    private static RecordStore recordStore;
    private Command saveCommand;
    private Command backCommand;
    /**
     * Table of constants used as array indices, sizes and MIDP type codes; filled only by
     * cinitclone.
     */
    private static int[] values;

    static {
        Static.regClass(0);
        // Runs once at class load, so Config already holds defaults or saved values when the
        // constructor reads it.
        cinitclone();
    }

    public OptionsScreen() {
        form.append(Resources.text(""));
        // Array length is values[1] = 3, and slots 0, 1 and 2 are filled through values[2],
        // values[0] and values[3].
        String[] choices = new String[OptionsScreen.values[1]];
        choices[OptionsScreen.values[2]] = Resources.text("");
        choices[OptionsScreen.values[0]] = Resources.text("");
        choices[OptionsScreen.values[3]] = Resources.text("");
        // Type values[0] = 1 is Choice.EXCLUSIVE, so exactly one entry is selected; the image
        // array holds three nulls, so no icons appear.
        form.append(choiceGroup = new ChoiceGroup(null,
                OptionsScreen.values[0], choices,
                new Image[OptionsScreen.values[1]]));
        // Config.mode must lie in 0..2, otherwise setSelectedIndex throws
        // IndexOutOfBoundsException.
        choiceGroup.setSelectedIndex(Config.mode, true);
        // Maximum size 500; constraint values[3] = 2 is TextField.NUMERIC, so only integers can be
        // typed.
        form.append(nameField = new TextField(Resources.text(""),
                String.valueOf(Config.count),
                OptionsScreen.values[4],
                OptionsScreen.values[3]));
        form.append(timeField = new TextField(Resources.text(""),
                String.valueOf(Config.width),
                OptionsScreen.values[4],
                OptionsScreen.values[3]));
        form.append(ratioField = new TextField(Resources.text(""),
                String.valueOf(Config.height),
                OptionsScreen.values[4],
                OptionsScreen.values[3]));
        // Type values[5] = 4 is Command.OK and values[6] = 7 is Command.EXIT, both with priority
        // 1.
        form.addCommand(saveCommand = new Command(Resources.text(""),
                OptionsScreen.values[5],
                OptionsScreen.values[0]));
        form.addCommand(backCommand = new Command(Resources.text(""),
                OptionsScreen.values[6],
                OptionsScreen.values[0]));
        form.setCommandListener(this);
    }

    /**
     * Sets the default settings and then loads the saved ones from the record store, if any.
     */
    public static void cinitclone() {
        (values = new int[8])[0] = 1;
        values[1] = 3;
        values[2] = 0;
        values[3] = 2;
        values[4] = 500;
        values[5] = 4;
        values[6] = 7;
        values[7] = 1000;
        // These defaults (mode 0, three values of 1000) remain when the store is empty.
        Config.mode = (byte) values[2];
        Config.count = values[7];
        Config.width = values[7];
        Config.height = values[7];
        try {
            // A true second argument creates the store when it is missing; a new store has zero
            // records, so the defaults are kept.
            if ((recordStore = lib.RecordStore.openRecordStore(Resources.text(""),
                    values[0] != 0)).getNumRecords() != 0) {
                // Record ID 1 is the first ID that RMS assigns, which is the one the save path
                // adds.
                byteIn = new ByteArrayInputStream(recordStore.getRecord(values[0]));
                // The layout is one byte followed by three ints, 13 bytes in all, and must match
                // the write order in commandAction.
                Config.mode = (dataIn = new DataInputStream(byteIn)).readByte();
                Config.count = dataIn.readInt();
                Config.width = dataIn.readInt();
                Config.height = dataIn.readInt();
            }
            recordStore.closeRecordStore();
            return;
        }
        catch (Exception e) {
            // A failure keeps whatever was already assigned: if reading width fails, mode and
            // count hold stored values while width and height stay 1000.
            return;
        }
    }

    /**
     * Called by the system to indicate that a command has been invoked on a particular
     * Displayable .
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            // Index 0 maps to mode 0, index 1 to mode 1, and anything else to mode 2.
            Config.mode = (byte) (choiceGroup.isSelected(OptionsScreen.values[2])
                    ? OptionsScreen.values[2]
                    : choiceGroup.isSelected(OptionsScreen.values[0])
                    ? OptionsScreen.values[0]
                    : OptionsScreen.values[3]);
            try {
                // trim removes surrounding spaces; an empty or non-numeric field leaves
                // Config.count unchanged.
                Config.count = Integer.parseInt(nameField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                Config.width = Integer.parseInt(timeField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                Config.height = Integer.parseInt(ratioField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                // Writes the same 13-byte layout that cinitclone reads.
                bytesOut = new ByteArrayOutputStream();
                (dataOut = new DataOutputStream(bytesOut)).writeByte(Config.mode);
                dataOut.writeInt(Config.count);
                dataOut.writeInt(Config.width);
                dataOut.writeInt(Config.height);
                dataOut.flush();
                dataOut.close();
                bytesOut.flush();
                recordStore = lib.RecordStore.openRecordStore(Resources.text(""),
                        OptionsScreen.values[0] != 0);
                byte[] byArray = bytesOut.toByteArray();
                bytesOut.close();
                // the settings live in a single record: add it the first time, replace it afterwards
                if (recordStore.getNumRecords() == 0) {
                    // Writes from offset values[2] = 0 for the full length; the first add receives
                    // ID 1, which loading reads back.
                    recordStore.addRecord(byArray, OptionsScreen.values[2], byArray.length);
                } else {
                    recordStore.setRecord(OptionsScreen.values[0], byArray, OptionsScreen.values[2], byArray.length);
                }
                recordStore.closeRecordStore();
            }
            catch (Exception e) {
                // settings are kept in memory even if saving fails
            }
            // The menu is shown after a save whether or not writing the record succeeded.
            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
            Screens.show(Resources.text(""));
        }
        if (command == backCommand) {
            // Edits stay in the fields but are neither copied into Config nor stored.
            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
        }
    }

    /**
     * Drops the static references; once values is null, the constructor and the save path would
     * fail when indexing it.
     */
    public static void clears() {
        bytesOut = null;
        dataOut = null;
        byteIn = null;
        choiceGroup = null;
        dataIn = null;
        recordStore = null;
        values = null;
    }
}
