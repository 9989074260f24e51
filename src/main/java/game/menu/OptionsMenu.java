/*
 * Keeps two on/off settings in Labels.optionA and Labels.optionB. It loads them from a record
 * store when the class initializes and saves them back when the user confirms the form. The static
 * initializer calls cinitclone, which fills the shared values table and reads the stored bytes.
 * The constructor builds a form whose two exclusive choice groups start at those settings, and
 * commandAction writes the selections back to Labels and the store, then returns to
 * MainMenu.screen.
 */
package game.menu;

import game.data.Labels;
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
import javax.microedition.rms.RecordStore;

import lib.Display;

public final class OptionsMenu
        implements CommandListener {
    /**
     * Constant table shared by every method, holding {1, 2, 0, 4, 7}: 1 is used as record ID,
     * choice type, priority and second index, 2 as array length, 0 as first index and offset, 4
     * and 7 as command types.
     */
    private static int[] values;
    private Command backCommand;
    private static DataInputStream inStream;
    private static ByteArrayInputStream byteIn;
    private static RecordStore store;
    public Form form;
    private Command okCommand;
    private static DataOutputStream outStream;
    public static ChoiceGroup firstChoice;
    private static ByteArrayOutputStream byteOut;
    public static ChoiceGroup secondChoice;

    static {
        Static.regClass(4);
        cinitclone();
    }

    public static void cinitclone() {
        (values = new int[5])[0] = 1;
        values[1] = 2;
        // 0x3f AND its bitwise complement is 0, so values[2] is 0.
        values[2] = 0x3f
                & (0x3f ^ -1);
        values[3] = 4;
        values[4] = 7;
        // Both settings default to 0 and keep it if the store is empty or opening it throws.
        Labels.optionA = (byte) values[2];
        Labels.optionB = (byte) values[2];
        try {
            if ((store = lib.RecordStore.openRecordStore(game.taldanex.Texts.text(""),
                    values[0]
                    != 0)).getNumRecords() != 0) {
                // Reads record 1 as two bytes, optionA then optionB, the order commandAction
                // writes them.
                byteIn = new ByteArrayInputStream(store.getRecord(values[0]));
                Labels.optionA = (inStream = new DataInputStream(byteIn))
                        .readByte();
                Labels.optionB = inStream.readByte();
            }
            store.closeRecordStore();
            return;
        } catch (Exception e) {
            // Any failure is swallowed, so settings keep whatever was assigned before the
            // exception.
            return;
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command
                == okCommand) {
            // Selection of the first entry maps to 0, anything else to 1, so only 0 or 1 is saved
            // from here.
            Labels.optionA = (byte) (firstChoice.isSelected(values[2])
                    ? values[2]
                    : values[0]);
            Labels.optionB = (byte) (secondChoice.isSelected(values[2])
                    ? values[2]
                    : values[0]);
            try {
                byteOut = new ByteArrayOutputStream();
                (outStream = new DataOutputStream(byteOut))
                        .writeByte(Labels.optionA);
                outStream.writeByte(Labels.optionB);
                outStream.flush();
                outStream.close();
                byteOut.flush();
                store = lib.RecordStore.openRecordStore(game.taldanex.Texts.text(""),
                        values[0]
                        != 0);
                byte[] bs = byteOut.toByteArray();
                byteOut.close();
                // An empty store gets the bytes through addRecord; otherwise record 1, the one
                // cinitclone reads, is overwritten in place.
                if (store.getNumRecords()
                        == 0) {
                    store.addRecord(bs,
                            values[2],
                            bs.length);
                } else {
                    store.setRecord(values[0],
                            bs,
                            values[2],
                            bs.length);
                }
                store.closeRecordStore();
            } catch (Exception e) {}
            Display.getDisplay(GameMidlet.midlet)
                    .setCurrent(app.taldanex.MainMenu.screen);
            app.taldanex.MainMenu.showMessage(game.taldanex.Texts.text(""));
        }
        if (command
                == backCommand) {
            Display.getDisplay(GameMidlet.midlet)
                    .setCurrent(app.taldanex.MainMenu.screen);
        }
    }

    public OptionsMenu() {
        (this.form = new Form(game.taldanex.Texts.text("")))
                .append(game.taldanex.Texts.text(""));
        String[] firstLabels = new String[values[1]];
        firstLabels[values[2]] = game.taldanex.Texts.text("");
        firstLabels[values[0]] = game.taldanex.Texts.text("");
        // Choice type 1 is EXCLUSIVE, so one of the two entries is selected; the null-filled image
        // array gives entries without icons.
        this.form.append(firstChoice = new ChoiceGroup(null,
                values[0], firstLabels,
                new Image[values[1]]));
        // optionA must be 0 or 1, otherwise setSelectedIndex throws, so an out-of-range stored
        // byte would break construction.
        firstChoice.setSelectedIndex(Labels.optionA, true);
        this.form.append(game.taldanex.Texts.text(""));
        String[] secondLabels = new String[values[1]];
        secondLabels[values[2]] = game.taldanex.Texts.text("");
        secondLabels[values[0]] = game.taldanex.Texts.text("");
        this.form.append(secondChoice = new ChoiceGroup(null,
                values[0], secondLabels,
                new Image[values[1]]));
        secondChoice.setSelectedIndex(Labels.optionB, true);
        // Type 4 is Command.OK and type 7 below is Command.EXIT, both with priority 1.
        this.form.addCommand(okCommand = new Command(game.taldanex.Texts.text(""),
                values[3],
                values[0]));
        this.form.addCommand(backCommand = new Command(game.taldanex.Texts.text(""),
                values[4],
                values[0]));
        this.form.setCommandListener(this);
    }

    /**
     * Afterwards values is null, so the constructor and commandAction fail until cinitclone runs
     * again.
     */
    public static void clears() {
        values = null;
        inStream = null;
        byteIn = null;
        store = null;
        outStream = null;
        firstChoice = null;
        byteOut = null;
        secondChoice = null;
    }
}
