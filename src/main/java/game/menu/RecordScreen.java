/*
 * Shows a settings form with a two-item exclusive choice, a text field and a numeric field, and
 * stores those three values as one record in a record store. When the class loads, the static
 * block calls cinitclone, which fills the constant table, sets defaults and then replaces them
 * from the first stored record if there is one. Saving in commandAction writes a byte, a UTF
 * string and an int in that order, which must match the read order in cinitclone. Both commands
 * return to the main menu screen. clears drops the static references, including the constant table
 * the constructor depends on.
 */
package game.menu;

import game.Static;
import game.config.Settings;
import app.taldanex.GameMidlet;
import app.taldanex.MainMenu;
import game.taldanex.Texts;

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

public final class RecordScreen implements CommandListener {

    static {
        Static.regClass(2);
        RecordScreen.cinitclone();
    }
    public Form form;
    private Command saveCommand, backCommand;
    private TextField numberField;
    public static ChoiceGroup choiceGroup;
    private TextField textField;

    private static ByteArrayInputStream inputBuffer;
    private static ByteArrayOutputStream byteStream;
    private static DataInputStream inputStream;
    private static DataOutputStream outputStream;
    private static RecordStore recordStore;
    /**
     * Constant table used as indices, sizes and types: 1, 2, 0, the text limits 5000 and 500,
     * command types 4 and 7, and the default number 6000.
     */
    private static int []config;

    public RecordScreen() {
        this.form = new Form(Texts.get(""));
        this.form.append(Texts.get(""));
        final String[] labels = new String[RecordScreen.config[1]];
        labels[RecordScreen.config[2]] = Texts.get("");
        labels[RecordScreen.config[0]] = Texts.get("");
        // Two labels at indices 0 and 1. Type 1 is EXCLUSIVE in MIDP, so exactly one item is
        // selected, and the loaded option chooses which.
        this.form.append(RecordScreen.choiceGroup = new ChoiceGroup(null, RecordScreen.config[0], labels, new Image[RecordScreen.config[1]]));
        RecordScreen.choiceGroup.setSelectedIndex(Settings.option, true);
        // Free text allows at most 5000 characters with constraint 0 (ANY).
        this.form.append(this.textField = new TextField(Texts.get(""), Settings.text, RecordScreen.config[3], RecordScreen.config[2]));
        // Numeric entry allows at most 500 characters with constraint 2 (NUMERIC), and is
        // pre-filled with the decimal form of the current number.
        this.form.append(this.numberField = new TextField(Texts.get(""), String.valueOf(Settings.number), RecordScreen.config[4], RecordScreen.config[1]));
        // Save uses command type 4 (OK) and back uses type 7 (EXIT), both with priority 1.
        this.form.addCommand(this.saveCommand = new Command(Texts.get(""), RecordScreen.config[5], RecordScreen.config[0]));
        this.form.addCommand(this.backCommand = new Command(Texts.get(""), RecordScreen.config[6], RecordScreen.config[0]));
        this.form.setCommandListener(this);
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == this.saveCommand) {
            // Option becomes 0 when the first item is selected, otherwise 1.
            Settings.option = (byte) ((RecordScreen.choiceGroup.isSelected(RecordScreen.config[2]) ? RecordScreen.config[2] : RecordScreen.config[0]));
            // Whitespace is trimmed before storing, so " ab " is kept as "ab".
            Settings.text = this.textField.getString().trim();
            try {
                // " 42 " parses to 42, while "x" throws and leaves the old number in place.
                Settings.number = Integer.parseInt(this.numberField.getString().trim());
            }
            catch (NumberFormatException ex) {
                // keep the previous value when the field does not hold a number
            }
            try {
                // Record layout is byte, UTF string, int. For option 1, text "ab" and number 6000
                // this is 1 + 2 (length prefix) + 2 + 4 = 9 bytes.
                byteStream = new ByteArrayOutputStream();
                (outputStream = new DataOutputStream(byteStream)).writeByte(Settings.option);
                RecordScreen.outputStream.writeUTF(Settings.text);
                RecordScreen.outputStream.writeInt(Settings.number);
                RecordScreen.outputStream.flush();
                RecordScreen.outputStream.close();
                RecordScreen.byteStream.flush();
                // The second argument is true, since config[0] is 1.
                RecordScreen.recordStore = lib.RecordStore.openRecordStore(Texts.get(""), RecordScreen.config[0] != 0);
                final byte[] byteArray = RecordScreen.byteStream.toByteArray();
                RecordScreen.byteStream.close();
                // The settings live in the first record of the store
                if (RecordScreen.recordStore.getNumRecords() == 0) {
                    RecordScreen.recordStore.addRecord(byteArray, RecordScreen.config[2], byteArray.length);
                }
                else {
                    // Record IDs start at 1, so this overwrites the first record in place instead
                    // of appending a second one.
                    RecordScreen.recordStore.setRecord(RecordScreen.config[0], byteArray, RecordScreen.config[2], byteArray.length);
                }
                RecordScreen.recordStore.closeRecordStore();
            }
            catch (Exception ex) {}
            // Any storage exception is swallowed above, so the menu and message are shown whether
            // or not the record was written.
            Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
            MainMenu.showMessage(Texts.get(""));
        }
        if (command == this.backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
        }
    }

    // Sets the default values, then loads the saved settings if a record exists
    public static void cinitclone() {
        RecordScreen.config = new int[8];
        RecordScreen.config[0] = 1;
        RecordScreen.config[1] = 2;
        RecordScreen.config[2] = 0;
        RecordScreen.config[3] = 5000;
        RecordScreen.config[4] = 500;
        RecordScreen.config[5] = 4;
        RecordScreen.config[6] = 7;
        RecordScreen.config[7] = 6000;
        // Defaults are set first, so an empty store keeps them, and a read that fails partway
        // keeps the defaults for the fields not yet read.
        Settings.option = (byte) RecordScreen.config[2];
        Settings.text = Texts.get("");
        Settings.number = RecordScreen.config[7];
        try {
            RecordScreen.recordStore = lib.RecordStore.openRecordStore(Texts.get(""), RecordScreen.config[0] != 0);
            if (RecordScreen.recordStore.getNumRecords() != 0) {
                // Reads record ID 1, the same record the save path writes.
                RecordScreen.inputBuffer = new ByteArrayInputStream(RecordScreen.recordStore.getRecord(RecordScreen.config[0]));
                Settings.option = (RecordScreen.inputStream = new DataInputStream(RecordScreen.inputBuffer)).readByte();
                Settings.text = RecordScreen.inputStream.readUTF();
                Settings.number = RecordScreen.inputStream.readInt();
            }
            RecordScreen.recordStore.closeRecordStore();
        }
        catch (Exception ex) {}
    }

    /**
     * After this the constructor and commandAction would index a null config, so neither may run
     * again without cinitclone being called first.
     */
    public static void clears() {
        RecordScreen.inputBuffer = null;
        RecordScreen.outputStream = null;
        RecordScreen.inputStream = null;
        RecordScreen.byteStream = null;
        RecordScreen.config = null;
        RecordScreen.recordStore = null;
        RecordScreen.choiceGroup = null;
    }
}
