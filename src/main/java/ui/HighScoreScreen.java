/*
 * Lets the player edit two stored settings, a two-option choice and a numeric delay, and keeps
 * them in a record store. On class load, cinitclone sets defaults and then overwrites them from
 * record 1 if the store has any records. The form built by the constructor shows the current
 * Settings values. Save writes them back as one record, then returns to the main menu. All work
 * goes through static fields, so the constructor and commandAction need cinitclone to have run and
 * clears not to have run since.
 */
package ui;

import config.Settings;

import taldanex.GameMidlet;
import taldanex.Screens;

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

public final class HighScoreScreen implements CommandListener {
    public Form form;
    private TextField delayField;
    public static ChoiceGroup choiceGroup;
    private Command cmdExit;
    private Command cmdSave;
    private static RecordStore recordStore;
    private static ByteArrayInputStream byteIn;
    private static DataInputStream dataIn;
    private static ByteArrayOutputStream byteOut;
    private static DataOutputStream dataOut;
    /**
     * Fixed numbers used as indexes, sizes, record ids and item types: 1, 2, 0, 500, 4, 7.
     */
    private static int[] values;

    public HighScoreScreen() {
        this.form = new Form(taldanex.Strings.decode(""));
        this.form.append(taldanex.Strings.decode(""));
        // Two options, index 0 and index 1, each given its own label.
        String[] choices = new String[values[1]];
        choices[values[2]] = taldanex.Strings.decode("");
        choices[values[0]] = taldanex.Strings.decode("");
        // Choice type is values[0] = 1, which is EXCLUSIVE in MIDP, so exactly one option is
        // selected.
        this.form.append(choiceGroup = new ChoiceGroup(null, values[0], choices, new Image[values[1]]));
        // Selects the option whose index equals the stored flag, 0 or 1.
        choiceGroup.setSelectedIndex(Settings.flag, values[0] != 0);
        // Starts from the current delay, allows up to 500 characters, and uses constraint 2, which
        // is NUMERIC in MIDP.
        this.form.append(this.delayField = new TextField(taldanex.Strings.decode(""), String.valueOf(Settings.delay), values[3], values[1]));
        this.form.addCommand(this.cmdSave = new Command(taldanex.Strings.decode(""), values[4], values[0]));
        this.form.addCommand(this.cmdExit = new Command(taldanex.Strings.decode(""), values[5], values[0]));
        this.form.setCommandListener(this);
    }

    public final void commandAction(Command cmd, Displayable displayable) {
        if (cmd == this.cmdSave) {
            // Option 0 selected gives flag 0; otherwise the flag is 1.
            Settings.flag = (byte) (choiceGroup.isSelected(values[2]) ? values[2] : values[0]);
            try {
                Settings.delay = Long.parseLong(this.delayField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                byteOut = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(byteOut);
                // Record layout is one flag byte followed by an 8-byte long, 9 bytes in all, which
                // cinitclone reads back in the same order.
                dataOut.writeByte(Settings.flag);
                dataOut.writeLong(Settings.delay);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();
                recordStore = lib.RecordStore.openRecordStore(taldanex.Strings.decode(""), values[0] != 0);
                byte[] recordData = byteOut.toByteArray();
                byteOut.close();
                // In an empty store, addRecord creates the first record, which RMS numbers 1;
                // after that, record 1 is overwritten whole.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(recordData, values[2], recordData.length);
                } else {
                    recordStore.setRecord(values[0], recordData, values[2], recordData.length);
                }

                recordStore.closeRecordStore();
            } catch (Exception e) {
            }

            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
            Screens.showMessage(taldanex.Strings.decode(""));
        }

        // Runs for every command, including after a save.
        Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.mainMenu);
    }

    static {
        Static.regClass(6);
        cinitclone();
    }

    /**
     * Defaults are flag 0 and delay 1000. Any exception is swallowed, so values read before a
     * failure are kept.
     */
    public static void cinitclone() {
        values = new int[6];
        values[0] = 1;
        values[1] = 2;
        values[2] = 0;
        values[3] = 500;
        values[4] = 4;
        values[5] = 7;
        Settings.flag = (byte) values[2];
        Settings.delay = 1000L;
        try {
            recordStore = lib.RecordStore.openRecordStore(taldanex.Strings.decode(""), values[0] != 0);
            // Record 1 holds the flag byte followed by the delay
            if (recordStore.getNumRecords() != 0) {
                byteIn = new ByteArrayInputStream(recordStore.getRecord(values[0]));
                dataIn = new DataInputStream(byteIn);
                Settings.flag = dataIn.readByte();
                Settings.delay = dataIn.readLong();
            }

            recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    /**
     * Drops the static references, including values, which the constructor and commandAction both
     * index.
     */
    public static void clears() {
        dataIn = null;
        choiceGroup = null;
        byteOut = null;
        byteIn = null;
        recordStore = null;
        values = null;
        dataOut = null;
    }
}
