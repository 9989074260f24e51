/*
 * Edits a key string, a value string and a long count held in Shared, and keeps them in a record
 * store. Class initialisation runs cinitclone, which fills the values table, sets defaults and
 * replaces them with the saved record if one exists. On save, commandAction copies the form fields
 * into Shared, writes them as one record and returns to the menu.
 */
package c.setup;

import c.common.Shared;
import c.Static;
import app.taldanex2.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Display;

public final class StoreScreen
implements CommandListener {
    /**
     * Small table filled by cinitclone, used as text field size and constraints, record offset and
     * id, and command types and priority.
     */
    private static int[] values;
    private static ByteArrayInputStream inBuf;
    private static RecordStore store;
    private static DataOutputStream out;
    private static DataInputStream in;
    private static ByteArrayOutputStream outBuf;
    public Form form = new Form(app.taldanex2.Texts.text(""));
    private Command saveCmd;
    private Command backCmd;
    private TextField keyField;
    private TextField valueField;
    private TextField countField;

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCmd) {
            Shared.key = this.keyField.getString().trim();
            Shared.value = this.valueField.getString().trim();
            try {
                // A blank or non-numeric entry leaves Shared.count unchanged, although key and
                // value have already been replaced.
                Shared.count = Long.parseLong(this.countField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                outBuf = new ByteArrayOutputStream();
                out = new DataOutputStream(outBuf);
                // The layout must match the reads in cinitclone: each writeUTF puts a two-byte
                // length before the string, so key "ab", value "c" and a count make 2+2 + 2+1 + 8
                // = 15 bytes.
                out.writeUTF(Shared.key);
                out.writeUTF(Shared.value);
                out.writeLong(Shared.count);
                out.flush();
                out.close();
                outBuf.flush();
                store = lib.RecordStore.openRecordStore(app.taldanex2.Texts.text(""), values[4] != 0);
                byte[] byArray = outBuf.toByteArray();
                outBuf.close();
                // An empty store gets its first record added; otherwise the record with id
                // values[4], which is 1, is overwritten in place.
                if (store.getNumRecords() == 0) {
                    store.addRecord(byArray, values[1], byArray.length);
                } else {
                    store.setRecord(values[4], byArray, values[1], byArray.length);
                }
                store.closeRecordStore();
            }
            catch (Exception exception) {
            }
            // Any failure while building or storing the record is ignored, and the menu is shown
            // anyway with Shared already updated.
            Display.getDisplay(GameMidlet.midlet).setCurrent(app.taldanex2.Screens.menu);
            app.taldanex2.Screens.show(app.taldanex2.Texts.text(""));
        }
        if (command == this.backCmd) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(app.taldanex2.Screens.menu);
        }
    }

    public StoreScreen() {
        this.form.append(app.taldanex2.Texts.text(""));
        this.form.append(this.keyField = new TextField(app.taldanex2.Texts.text(""), Shared.key, values[0], values[1]));
        this.form.append(this.valueField = new TextField(app.taldanex2.Texts.text(""), Shared.value, values[0], values[1]));
        // Only the count field uses values[2] as its constraint.
        this.form.append(this.countField = new TextField(app.taldanex2.Texts.text(""), String.valueOf(Shared.count), values[0], values[2]));
        this.form.addCommand(this.saveCmd = new Command(app.taldanex2.Texts.text(""), values[3], values[4]));
        this.form.addCommand(this.backCmd = new Command(app.taldanex2.Texts.text(""), values[5], values[4]));
        this.form.setCommandListener(this);
    }

    /**
     * The constructor and commandAction read values, so after this they need cinitclone to run
     * again.
     */
    public static void clears() {
        values = null;
        inBuf = null;
        store = null;
        out = null;
        in = null;
        outBuf = null;
    }

    // Loads the saved key, value and count from the record store, if present.
    public static void cinitclone() {
        values = new int[6];
        StoreScreen.values[0] = 5000;
        StoreScreen.values[1] = 0;
        StoreScreen.values[2] = 2;
        StoreScreen.values[3] = 4;
        StoreScreen.values[4] = 1;
        StoreScreen.values[5] = 7;
        Shared.key = app.taldanex2.Texts.text("");
        Shared.value = app.taldanex2.Texts.text("");
        // This default stays if there is no record or reading fails; a failed read can still leave
        // key or value already replaced.
        Shared.count = 149000000L;
        try {
            store = lib.RecordStore.openRecordStore(app.taldanex2.Texts.text(""), values[4] != 0);
            if (store.getNumRecords() != 0) {
                // Reads record id values[4], 1, in the same order commandAction writes it.
                inBuf = new ByteArrayInputStream(store.getRecord(values[4]));
                in = new DataInputStream(inBuf);
                Shared.key = in.readUTF();
                Shared.value = in.readUTF();
                Shared.count = in.readLong();
            }
            store.closeRecordStore();
        }
        catch (Exception exception) {
        }
    }

    static {
        Static.regClass(7);
        StoreScreen.cinitclone();
    }
}
