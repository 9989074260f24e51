/*
 * Edits and saves a game state (mode, level, score and lives) through a form, kept as one record
 * in a record store. The static block fills the params table and loads that state into GameState,
 * falling back to defaults, before any constructor runs; the constructor then builds its fields
 * from those GameState values. On OK, commandAction parses the fields, writes them back into
 * GameState and the record, and returns to the main menu. The clears method drops the static
 * references.
 */
package d.menu;

import d.Static;
import d.game.GameState;
import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;
import app.taldanex3.Text;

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

public final class RecordMenu implements CommandListener {
    public Form form = new Form(Text.get(""));

    private static RecordStore store;

    private static ByteArrayOutputStream outBuffer;
    private static DataOutputStream dataOut;

    private static ByteArrayInputStream bais;
    private static DataInputStream dataIn;

    private Command backCommand;

    private Command okCommand;

    private TextField levelField;

    private TextField scoreField;

    private TextField livesField;

    public static ChoiceGroup modeGroup;

    /**
     * Constant table: 0→1 (Choice.EXCLUSIVE, command priority, record id, create flag), 1→3
     * choices, 2→0 (first index, offset), 3→2 (TextField.NUMERIC, third choice), 4→500 field size,
     * 5→4 Command.OK, 6→7 Command.EXIT, 7→1000 default value.
     */
    private static int [] params;

    static {
        Static.regClass(0);
        cinitclone();
    }

    public RecordMenu() {
        form.append(Text.get(""));
        // Three labels at indices 0, 1 and 2, so every slot is filled.
        String[] labels = new String[params[1]];
        labels[params[2]] = Text.get("");
        labels[params[0]] = Text.get("");
        labels[params[3]] = Text.get("");
        this.form.append(modeGroup = new ChoiceGroup(null, params[0], labels, new Image[params[1]]));
        // GameState.mode must be 0, 1 or 2 here, or setSelectedIndex throws.
        modeGroup.setSelectedIndex(GameState.mode, true);
        // Each field accepts up to 500 characters and uses the NUMERIC constraint, value 2.
        this.form.append(levelField = new TextField(Text.get(""),
                String.valueOf(GameState.level), params[4], params[3]));
        this.form.append(scoreField = new TextField(Text.get(""),
                String.valueOf(GameState.score), params[4], params[3]));
        this.form.append(livesField = new TextField(Text.get(""),
                String.valueOf(GameState.lives), params[4], params[3]));
        this.form.addCommand(okCommand = new Command(Text.get(""), params[5], params[0]));
        this.form.addCommand(backCommand = new Command(Text.get(""), params[6], params[0]));
        this.form.setCommandListener(this);
    }

    // Sets the defaults, then overrides them with the saved record if one exists.
    public static void cinitclone() {
        // Must run before the constructor, which reads params; after clears it is null again.
        params = new int[8];
        params[0] = 1;
        params[1] = 3;
        params[2] = 0;
        params[3] = 2;
        params[4] = 500;
        params[5] = 4;
        params[6] = 7;
        params[7] = 1000;

        // Defaults: mode 0, with level, score and lives each 1000.
        GameState.mode = (byte) params[2];
        GameState.level = params[7];
        GameState.score = params[7];
        GameState.lives = params[7];
        try {
            // The true flag creates the store if it is absent. Record ids start at 1, so
            // getRecord(1) reads the one saved record.
            if ((store = lib.RecordStore.openRecordStore(Text.get(""), params[0] != 0)).getNumRecords() != 0) {
                bais = new ByteArrayInputStream(store.getRecord(params[0]));
                // Read order matches the write order in commandAction: one byte, then three ints.
                GameState.mode = (dataIn = new DataInputStream(bais)).readByte();
                GameState.level = dataIn.readInt();
                GameState.score = dataIn.readInt();
                GameState.lives = dataIn.readInt();
            }
            store.closeRecordStore();
            return;
        } catch (Exception e) {
            return;
        }
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == okCommand) {
            // First choice selected -> 0, second -> 1, otherwise 2.
            GameState.mode = (byte) (modeGroup.isSelected(params[2])
                    ? params[2]
                    : modeGroup.isSelected(params[0])
                    ? params[0]
                    : params[3]);
            try {
                // An empty or non-numeric field throws, so GameState.level keeps its old value.
                GameState.level = Integer.parseInt(levelField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                GameState.score = Integer.parseInt(scoreField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                GameState.lives = Integer.parseInt(livesField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }

            byte [] data;
            try {

                // The record is 13 bytes: the mode byte followed by three 4-byte big-endian ints.
                outBuffer = new ByteArrayOutputStream();
                (dataOut = new DataOutputStream(outBuffer)).writeByte(GameState.mode);

                dataOut.writeInt(GameState.level);

                dataOut.writeInt(GameState.score);

                dataOut.writeInt(GameState.lives);

                dataOut.flush();
                dataOut.close();
                outBuffer.flush();

                // Opening with create set makes a missing store on the first save.
                store = lib.RecordStore.openRecordStore(Text.get(""), params[0] != 0);
                data = outBuffer.toByteArray();
                outBuffer.close();

                // The first save adds record 1. Later saves overwrite record 1 from offset 0 with
                // the full buffer.
                if (store.getNumRecords() == 0) {

                    store.addRecord(data, params[2], data.length);
                } else {

                    store.setRecord(params[0],
                            data, params[2], data.length);
                }

                store.closeRecordStore();
            } catch(Exception e) {}

            // The menu switch and message happen even when saving failed, since the exception is
            // swallowed.
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(Screens.mainMenu);
            Screens.showMessage(Text.get(""));
        }
        // Only returns to the menu, so edits in the fields are not applied.
        if (c == backCommand) {

            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(Screens.mainMenu);
        }
    }

    /**
     * After this, params and modeGroup are null, so cinitclone must run again before a new
     * RecordMenu is built.
     */
    public static void clears() {
        outBuffer = null;
        dataOut = null;
        bais = null;

        modeGroup = null;
        dataIn = null;
        store = null;

        params = null;
    }
}
