/*
 * Loads and saves one settings record, made of two strings and a long limit, in a MIDP record
 * store, and offers a form for editing it. The static initializer reads the stored record into the
 * shared Strings fields when the class loads. The constructor fills the text fields from those
 * values. The save command copies the edited values back into Strings and the store before
 * returning to the main menu.
 */
package game.save;

import game.Static;
import game.text.Strings;
import app.taldanex.GameMidlet;
import app.taldanex.MainMenu;
import game.taldanex.Texts;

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

public final class SaveScreen implements CommandListener {

    // 0. text field max size, 1. text constraints / record offset, 2. numeric constraint,
    // 3. save command type, 4. record id / command priority / create flag, 5. back command type
    private static int[] config;

    public Form form = new Form(Texts.get(""));
    private TextField nameField;
    private TextField keyField;
    private TextField limitField;
    private Command cmdSave;
    private Command cmdBack;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
        config = new int[6];
        config[0] = 5000;
        config[1] = 0;
        config[2] = TextField.NUMERIC;
        config[3] = Command.OK;
        // The value 1 is used as the record id that is read and overwritten, as the priority of
        // both commands, and, through config[4] != 0, as the create-if-missing flag.
        config[4] = 1;
        config[5] = Command.EXIT;

        Strings.recordName = Texts.get("");
        Strings.recordKey = Texts.get("");
        Strings.limit = 149000000L;

        // Exceptions are swallowed, so fields read before a failure keep their new values. For
        // example, a record holding only the two strings updates both but leaves limit at
        // 149000000.
        try {
            store = lib.RecordStore.openRecordStore(Texts.get(""), config[4] != 0);
            // An empty store keeps the defaults set above; otherwise record 1 is read in write
            // order: UTF name, UTF key, 8-byte long.
            if (store.getNumRecords() != 0) {
                recordIn = new ByteArrayInputStream(store.getRecord(config[4]));
                recordReader = new DataInputStream(recordIn);

                Strings.recordName = recordReader.readUTF();
                Strings.recordKey  = recordReader.readUTF();
                Strings.limit      = recordReader.readLong();
            }
            store.closeRecordStore();
        }
        catch (Exception e) { }
    }

    public void commandAction(Command cmd, Displayable dpy) {
        if (cmd == cmdSave) {
            // Name and key are saved even when empty. Only the limit falls back to its previous
            // value, for example when the field holds "".
            Strings.recordName = nameField.getString().trim();
            Strings.recordKey  = keyField.getString().trim();
            try {
                Strings.limit = Long.parseLong(limitField.getString().trim());
            }
            catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }

            try {
                buffer = new ByteArrayOutputStream();
                recordOut = new DataOutputStream(buffer);

                // This order must match the reads in cinitclone, or loading misreads the record.
                recordOut.writeUTF(Strings.recordName);
                recordOut.writeUTF(Strings.recordKey);
                recordOut.writeLong(Strings.limit);

                recordOut.flush();
                // Closing flushes the data stream into the buffer, and toByteArray still returns
                // those bytes afterwards.
                recordOut.close();
                buffer.flush();

                store = lib.RecordStore.openRecordStore(Texts.get(""), config[4] != 0);
                byte[] record = buffer.toByteArray();

                buffer.close();

                // The first addRecord in an empty store gets id 1, so later saves overwrite the
                // same record that loading reads.
                if (store.getNumRecords() == 0) {
                    store.addRecord(record, config[1], record.length);
                } else {
                    store.setRecord(config[4], record, config[1], record.length);
                }
                store.closeRecordStore();
            }
            catch (Exception e) { }

            // The menu and the message appear even when storing failed.
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.screen);
            MainMenu.showMessage(Texts.get(""));
        }
        if (cmd == cmdBack) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.screen);
        }
    }

    public SaveScreen() {
        form.append(Texts.get(""));

        // Constraint 0 allows any text.
        nameField = new TextField(Texts.get(""), Strings.recordName, config[0], config[1]);
        form.append(nameField);

        keyField = new TextField(Texts.get(""), Strings.recordKey, config[0], config[1]);
        form.append(keyField);

        // The limit field accepts numeric input only, up to 5000 characters.
        limitField = new TextField(Texts.get(""), String.valueOf(Strings.limit), config[0], config[2]);
        form.append(limitField);

        cmdSave = new Command(Texts.get(""), config[3], config[4]);
        form.addCommand(cmdSave);
        cmdBack = new Command(Texts.get(""), config[5], config[4]);
        form.addCommand(cmdBack);
        form.setCommandListener(this);
    }

    private static ByteArrayInputStream  recordIn;
    private static ByteArrayOutputStream buffer;
    private static RecordStore           store;
    private static DataOutputStream      recordOut;
    private static DataInputStream       recordReader;

    /**
     * Because config becomes null, cinitclone must run again before another SaveScreen is built.
     */
    public static void clears() {
        config       = null;
        recordIn     = null;
        store        = null;
        recordOut    = null;
        recordReader = null;
        buffer       = null;
    }

}
