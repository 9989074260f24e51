/*
 * Keeps three player settings (two two-option choices and a name) in GameSettings, loading them
 * from a record store when the class is initialized and writing them back when the user saves. The
 * static block loads before any instance exists, so the constructor builds the form with the
 * stored options already selected. commandAction copies the form back into GameSettings and stores
 * a byte, a byte and a UTF string as record 1, the same order the loader reads. The store, streams
 * and constants are static and shared, and clears empties them, so cinitclone must run again
 * before another instance is built.
 */
package d.settings;

import d.config.GameSettings;
import d.Static;
import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;
import app.taldanex3.StringDecoder;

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
    private TextField nameField;
    private Command saveCommand;
    private Command backCommand;
    private static DataOutputStream recordOut;
    private static RecordStore recordStore;
    public static ChoiceGroup modeChoice;
    public static ChoiceGroup soundChoice;
    private static ByteArrayInputStream recordIn;
    private static DataInputStream recordDataIn;
    // Shared numeric constants: {1, 2, 0, 5000, 4, 7}
    private static int[] values;
    private static ByteArrayOutputStream recordBuffer;
    public Form mainForm = new Form(StringDecoder.decode(""));

    static {
        Static.regClass(3);
        cinitclone();
    }

    public SettingsScreen() {
        mainForm.append(StringDecoder.decode(""));
        mainForm.append(StringDecoder.decode(""));
        // Each choice group gets two labels, at indexes 0 and 1, and a two-slot image array left
        // empty.
        String[] modeLabels = new String[values[1]];
        modeLabels[values[2]] = StringDecoder.decode("");
        modeLabels[values[0]] = StringDecoder.decode("");
        // Choice type 1 is EXCLUSIVE in MIDP, so one option is selected at a time.
        mainForm.append(modeChoice = new ChoiceGroup(null,
                values[0], modeLabels,
                new Image[values[1]]));
        // The stored byte must be 0 or 1 here, since it is used directly as an index into the two
        // options.
        modeChoice.setSelectedIndex(GameSettings.attentionMode, true);
        mainForm.append(StringDecoder.decode(""));
        String[] soundLabels = new String[values[1]];
        soundLabels[values[2]] = StringDecoder.decode("");
        soundLabels[values[0]] = StringDecoder.decode("");
        mainForm.append(soundChoice = new ChoiceGroup(null,
                values[0], soundLabels,
                new Image[values[1]]));
        soundChoice.setSelectedIndex(GameSettings.usingSound, true);
        // Maximum length is 5000 and constraint 0 is ANY, with the saved name as the starting
        // text.
        mainForm.append(nameField = new TextField(StringDecoder.decode(""),
                GameSettings.playerName,
                values[3],
                values[2]));
        // In MIDP, type 4 is OK and type 7 is EXIT, both with priority 1.
        mainForm.addCommand(saveCommand = new Command(StringDecoder.decode(""),
                values[4],
                values[0]));
        mainForm.addCommand(backCommand = new Command(StringDecoder.decode(""),
                values[5],
                values[0]));
        mainForm.setCommandListener(this);
    }

    // Initializes the constants and loads saved settings from the record store.
    public static void cinitclone() {
        (values = new int[6])[0] = 1;
        values[1] = 2;
        values[2] = 0;
        values[3] = 5000;
        values[4] = 4;
        values[5] = 7;
        // These defaults stay in place when the store has no records or when opening it fails.
        GameSettings.attentionMode = (byte) values[2];
        GameSettings.usingSound = (byte) values[2];
        GameSettings.playerName = StringDecoder.decode("");
        try {
            // The flag is true because values[0] is 1, and any record count above zero is taken to
            // mean record ID 1 holds the settings.
            if ((recordStore = lib.RecordStore.openRecordStore(StringDecoder.decode(""),
                    values[0]
                    != 0)).getNumRecords() != 0) {
                recordIn = new ByteArrayInputStream(recordStore.getRecord(values[0]));
                // The read order must match the write order in commandAction: byte, byte, then UTF
                // string.
                GameSettings.attentionMode = (recordDataIn = new DataInputStream(recordIn))
                        .readByte();
                GameSettings.usingSound = recordDataIn.readByte();
                GameSettings.playerName = recordDataIn.readUTF();
            }
            recordStore.closeRecordStore();
            return;
        } catch (Exception e) {
            // Fields read before an exception keep their new values; for example, if readUTF
            // fails, both bytes are loaded and the name keeps its default.
            return;
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command
                == saveCommand) {
            // Index 0 selected stores 0 and anything else stores 1, so picking the second option
            // saves 1, which setSelectedIndex reuses on the next load.
            GameSettings.attentionMode = (byte) (modeChoice.isSelected(values[2])
                    ? values[2]
                    : values[0]);
            GameSettings.usingSound = (byte) (soundChoice.isSelected(values[2])
                    ? values[2]
                    : values[0]);
            // Surrounding whitespace is removed, so " abc " is saved as "abc".
            GameSettings.playerName = nameField.getString()
                    .trim();
            try {
                recordBuffer = new ByteArrayOutputStream();
                (recordOut = new DataOutputStream(recordBuffer))
                        .writeByte(GameSettings.attentionMode);
                recordOut.writeByte(GameSettings.usingSound);
                recordOut.writeUTF(GameSettings.playerName);
                recordOut.flush();
                recordOut.close();
                recordBuffer.flush();
                recordStore = lib.RecordStore.openRecordStore(StringDecoder.decode(""),
                        values[0]
                        != 0);
                byte[] bytes = recordBuffer.toByteArray();
                recordBuffer.close();
                // The first save adds the record and later saves overwrite ID 1, the record
                // cinitclone reads.
                if (recordStore.getNumRecords()
                        == 0) {
                    recordStore.addRecord(bytes,
                            values[2],
                            bytes.length);
                } else {
                    recordStore.setRecord(values[0],
                            bytes,
                            values[2],
                            bytes.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception e) {}
            // This runs whether or not storing succeeded, then the main menu shows a message.
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(Screens.mainMenu);
            Screens.showMessage(StringDecoder.decode(""));
        }
        if (command
                == backCommand) {
            // Back returns without copying the form into GameSettings or writing the store.
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(Screens.mainMenu);
        }
    }

    /**
     * After this, values is null, so the constructor and commandAction fail until cinitclone
     * rebuilds it; GameSettings itself is not cleared.
     */
    public static void clears() {
        recordOut = null;
        recordStore = null;
        modeChoice = null;
        soundChoice = null;
        recordIn = null;
        recordDataIn = null;
        values = null;
        recordBuffer = null;
    }
}
