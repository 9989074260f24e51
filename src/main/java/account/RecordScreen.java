/*
 * Keeps a list of saved accounts and lets the user add, delete or pick one. Each account is a key,
 * a value and a numeric id, held in three parallel vectors and stored together in one record of a
 * record store. The constructor builds the entry form, loads the stored entries and fills an
 * implicit list. commandAction then handles the commands from both screens, and saving or deleting
 * rewrites the whole record through saveRecords. Picking an entry stores its fields in Settings,
 * shows the main menu and starts a LoginTask thread with them.
 */
package account;

import taldanex.GameMidlet;
import taldanex.Screens;
import taldanex.Settings;
import taldanex.StringUtil;
import taldanex.Strings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Display;

import unnamed.Static;

/**
 * Serves as the command listener of both its form and its list, so every command from either
 * screen arrives in commandAction.
 */
public final class RecordScreen implements CommandListener {
    private DataInputStream in;
    private DataOutputStream out;
    private ByteArrayInputStream bytesIn;
    private ByteArrayOutputStream bytesOut;
    public List list;
    private Form form;
    private RecordStore recordStore;
    /**
     * keys, values and ids are parallel: index i in each belongs to the same entry and matches row
     * i of list, so every add or remove must touch all three.
     */
    private Vector keys;
    private Vector values;
    private Vector ids;
    private TextField keyField;
    private TextField valueField;
    private TextField idField;
    /**
     * Starts at -1, the value List.getSelectedIndex returns when nothing is selected.
     */
    private int selected = constants[0];
    private Command saveCommand;
    private Command backCommand;
    private Command selectCommand;
    private Command openFormCommand;
    private Command deleteCommand;
    private Command menuCommand;
    /**
     * Filled by cinitclone: index 0 holds -1, index 2 holds 0 and index 7 holds 1.
     */
    private static int[] constants;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.selectCommand) {
            // getSelectedIndex returns -1 on an empty list, and then nothing happens.
            this.selected = this.list.getSelectedIndex();
            if (this.selected != constants[0]) {
                String s = String.valueOf(this.keys.elementAt(this.selected));
                String s2 = String.valueOf(this.values.elementAt(this.selected));
                // Ids are kept as strings and parsed to int only here and when labelling rows.
                int n = Integer.parseInt(this.ids.elementAt(this.selected).toString());
                Settings.set(Strings.decode(""), s);
                Settings.set(Strings.decode(""), s2);
                // The id is stored minus one, so an entered id of 5 is saved as 4, while LoginTask
                // receives the unmodified 5.
                Settings.set(Strings.decode(""), n - constants[7]);
                Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu);
                // Evaluates to true, since 1 != 0, and is set before the login thread starts.
                LoginTask.active = constants[7] != 0;
                new Thread(new LoginTask(s, s2, n)).start();
                return;
            }
        } else {
            if (command == this.openFormCommand) {
                Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
                return;
            }
            if (command == this.backCommand) {
                Display.getDisplay(GameMidlet.instance).setCurrent(this.list);
                // Clearing the fields makes the form open blank next time.
                this.keyField.setString("");
                this.valueField.setString("");
                this.idField.setString("");
                return;
            }
            if (command == this.saveCommand) {
                // If any field is empty, the save is cancelled and the form stays on screen.
                if (this.keyField.getString().equals("") || this.valueField.getString().equals("") || this.idField.getString().equals("")) return;
                this.keys.addElement(this.keyField.getString());
                this.values.addElement(this.valueField.getString());
                this.ids.addElement(this.idField.getString());
                this.saveRecords();
                // The row label starts with the new size, so the third entry is numbered 3,
                // matching the 1-based numbering the constructor uses; the key and the id as an
                // int follow.
                this.list.append(new StringBuffer().append(String.valueOf(this.keys.size())).append(Strings.decode("")).append(this.keys.elementAt(this.keys.size() - constants[7])).append(Strings.decode("")).append(Integer.parseInt(String.valueOf(this.ids.elementAt(this.ids.size() - constants[7])))).append(Strings.decode("")).toString(), null);
                Display.getDisplay(GameMidlet.instance).setCurrent(this.list);
                this.keyField.setString("");
                this.valueField.setString("");
                this.idField.setString("");
                return;
            }
            if (command == this.deleteCommand) {
                int n = this.list.getSelectedIndex();
                if (n != constants[0]) {
                    this.keys.removeElementAt(n);
                    this.values.removeElementAt(n);
                    this.ids.removeElementAt(n);
                    this.list.delete(n);
                }
                // Runs even when nothing was selected, rewriting the unchanged entries.
                this.saveRecords();
                return;
            }
            if (command == this.menuCommand) {
                Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu);
            }
        }
    }

    // Reads the stored entries; each is one UTF string holding key, value and id split by a separator.
    private void loadRecords() {
        try {
            String string;
            // The true flag creates the store if it does not exist yet.
            this.recordStore = lib.RecordStore.openRecordStore(Strings.decode(""), constants[7] != 0);
            // Only a store holding exactly one record is read; with zero records the vectors stay
            // empty.
            if (this.recordStore.getNumRecords() != constants[7]) return;
            this.bytesIn = new ByteArrayInputStream(this.recordStore.getRecord(constants[7]));
            this.in = new DataInputStream(this.bytesIn);
            // Reading stops at an empty string, and any exception, such as one from reading past
            // the record's end, is caught below and keeps the entries already added.
            while (!(string = this.in.readUTF()).equals("")) {
                // After splitting, part 0 is the key, part 1 the value and part 2 the id.
                this.keys.addElement(StringUtil.split(string, Strings.decode(""))[constants[2]]);
                this.values.addElement(StringUtil.split(string, Strings.decode(""))[constants[7]]);
                this.ids.addElement(StringUtil.split(string, Strings.decode(""))[constants[4]]);
            }
            this.in.close();
            this.bytesIn.close();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public RecordScreen() {
        this.keys = new Vector();
        this.values = new Vector();
        this.ids = new Vector();
        this.form = new Form(Strings.decode(""));
        // The fields accept up to 500 characters; in MIDP, constraint 0 is TextField.ANY, 65536 is
        // PASSWORD for the value and 2 is NUMERIC for the id.
        this.keyField = new TextField(Strings.decode(""), "", constants[1], constants[2]);
        this.form.append(this.keyField);
        this.valueField = new TextField(Strings.decode(""), "", constants[1], constants[3]);
        this.form.append(this.valueField);
        this.idField = new TextField(Strings.decode(""), "", constants[1], constants[4]);
        this.form.append(this.idField);
        // In MIDP, command type 4 is OK and 2 is BACK.
        this.form.addCommand(this.saveCommand = new Command(Strings.decode(""), constants[5], constants[2]));
        this.form.addCommand(this.backCommand = new Command(Strings.decode(""), constants[4], constants[2]));
        this.form.setCommandListener(this);
        // Loading has to happen before the list is built so that every stored entry gets a row.
        this.loadRecords();
        // Type 3 is List.IMPLICIT.
        this.list = new List(Strings.decode(""), constants[6]);
        int n = constants[2];
        while (n < this.keys.size()) {
            // Rows are numbered from 1, so the entry at index 0 is shown as 1.
            this.list.append(new StringBuffer().append(String.valueOf(n + constants[7])).append(Strings.decode("")).append(this.keys.elementAt(n)).append(Strings.decode("")).append(Integer.parseInt((String)this.ids.elementAt(n))).append(Strings.decode("")).toString(), null);
            ++n;
        }
        this.list.addCommand(this.openFormCommand = new Command(Strings.decode(""), constants[4], constants[2]));
        this.list.addCommand(this.selectCommand = new Command(Strings.decode(""), constants[5], constants[7]));
        this.list.addCommand(this.deleteCommand = new Command(Strings.decode(""), constants[4], constants[7]));
        this.list.addCommand(this.menuCommand = new Command(Strings.decode(""), constants[4], constants[7]));
        this.list.setCommandListener(this);
    }

    /**
     * Joins each entry into one UTF string with the same separator loadRecords splits on, and
     * writes all of them into a single byte array.
     */
    private void saveRecords() {
        try {
            this.recordStore = lib.RecordStore.openRecordStore(Strings.decode(""), constants[7] != 0);
            this.bytesOut = new ByteArrayOutputStream();
            this.out = new DataOutputStream(this.bytesOut);
            int n2 = constants[2];
            while (n2 < this.keys.size()) {
                this.out.writeUTF(new StringBuffer().append(String.valueOf(this.keys.elementAt(n2))).append(Strings.decode("")).append(this.values.elementAt(n2)).append(Strings.decode("")).append(this.ids.elementAt(n2)).toString());
                ++n2;
            }
            byte[] array = this.bytesOut.toByteArray();
            // The first save adds record 1, and later saves overwrite record 1 instead of adding
            // more, keeping the single-record layout that loadRecords reads.
            if (this.recordStore.getNumRecords() == 0) {
                this.recordStore.addRecord(array, constants[2], array.length);
            } else {
                this.recordStore.setRecord(constants[7], array, constants[2], array.length);
            }
            this.out.close();
            this.bytesOut.close();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public static void cinitclone() {
        (constants = new int[8])[0] = -1;
        constants[1] = 500;
        // Evaluates to 0, because x & ~x clears every bit.
        constants[2] = 0x39 & (0x39 ^ -1);
        constants[3] = 65536;
        constants[4] = 2;
        constants[5] = 4;
        constants[6] = 3;
        constants[7] = 1;
    }

    /**
     * Releases the table; within this class, only cinitclone fills it again.
     */
    public static void clears() {
        constants = null;
    }
}
