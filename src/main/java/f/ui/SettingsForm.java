/*
 * Builds the settings screen for mode, sound and player name, and stores those values in a single
 * record in a record store. When the class loads, the static block runs cinitclone, which fills
 * GameSettings with defaults and then overwrites them with the saved record if one exists. The
 * constructor shows the current GameSettings values in the form. Pressing OK in commandAction
 * copies the form back into GameSettings, saves them and returns to MainMenu.screen, while Back
 * returns without saving. The shared ints table must be filled before any form is built or any
 * command is handled.
 */
package f.ui;

import f.data.GameSettings;
import f.Static;
import app.taldanex5.GameMidlet;
import app.taldanex5.MainMenu;
import app.taldanex5.StringDecoder;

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

public final class SettingsForm
        implements CommandListener
{
    private TextField nameField;
    private Command okCommand;
    private Command backCommand;
    private static DataOutputStream dataOut;
    private static RecordStore recordStore;
    public static ChoiceGroup modeGroup;
    public static ChoiceGroup soundGroup;
    private static ByteArrayInputStream byteIn;
    private static DataInputStream dataIn;
    private static int[] ints;
    private static ByteArrayOutputStream byteOut;
    public Form form = new Form(StringDecoder.decode(""));

    static {
        Static.regClass(3);
        // Because this runs at class load, GameSettings already holds the saved or default values
        // before the constructor reads them.
        cinitclone();
    }

    public SettingsForm() {
        form.append(StringDecoder.decode(""));
        form.append(StringDecoder.decode(""));
        // Both groups use ints[0] (1) as the choice type and two labels at indices 0 and 1, so
        // each selection maps to 0 or 1.
        int modeChoiceType = ints[0];
        String[] modeLabels = new String[ints[1]];
        modeLabels[ints[2]] = StringDecoder.decode("");
        modeLabels[ints[0]] = StringDecoder.decode("");
        form.append(modeGroup = new ChoiceGroup(null, modeChoiceType, modeLabels, new Image[ints[1]]));
        // The saved mode must be 0 or 1, because setSelectedIndex throws for an index outside the
        // two labels.
        modeGroup.setSelectedIndex(GameSettings.mode, true);
        form.append(StringDecoder.decode(""));
        int soundChoiceType = ints[0];
        String[] soundLabels = new String[ints[1]];
        soundLabels[ints[2]] = StringDecoder.decode("");
        soundLabels[ints[0]] = StringDecoder.decode("");
        form.append(soundGroup = new ChoiceGroup(null, soundChoiceType, soundLabels, new Image[ints[1]]));
        soundGroup.setSelectedIndex(GameSettings.sound, true);
        // The name field allows up to ints[3] (5000) characters, with constraints set to ints[2]
        // (0).
        form.append(nameField = new TextField(StringDecoder.decode(""), GameSettings.playerName, ints[3], ints[2]));
        form.addCommand(okCommand = new Command(StringDecoder.decode(""), ints[4], ints[0]));
        form.addCommand(backCommand = new Command(StringDecoder.decode(""), ints[5], ints[0]));
        form.setCommandListener(this);
    }

    public static void cinitclone() {
        (ints = new int[6])[0] = 1;
        ints[1] = 2;
        ints[2] = 0;
        ints[3] = 5000;
        ints[4] = 4;
        ints[5] = 7;
        // Defaults are set first, so they stay in place when no record exists or loading fails.
        GameSettings.mode = (byte) ints[2];
        GameSettings.sound = (byte) ints[2];
        GameSettings.playerName = StringDecoder.decode("");
        try {
            // the single record holds: mode byte, sound byte, player name
            if ((recordStore = lib.RecordStore.openRecordStore(StringDecoder.decode(""), ints[0] != 0)).getNumRecords() != 0) {
                // Record id ints[0] (1) is the id the store gives to the first record that
                // commandAction adds. The fields are read in the same order commandAction writes
                // them.
                byteIn = new ByteArrayInputStream(recordStore.getRecord(ints[0]));
                GameSettings.mode = (dataIn = new DataInputStream(byteIn)).readByte();
                GameSettings.sound = dataIn.readByte();
                GameSettings.playerName = dataIn.readUTF();
            }
            recordStore.closeRecordStore();
            return;
        }
        catch (Exception e) {
            // On failure the fields already assigned keep their values, for example the defaults
            // if getRecord throws.
            return;
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            // Selecting the first option stores 0, and any other selection stores 1, so the value
            // always fits the two-option groups.
            GameSettings.mode = (byte) (modeGroup.isSelected(ints[2]) ? ints[2] : ints[0]);
            GameSettings.sound = (byte) (soundGroup.isSelected(ints[2]) ? ints[2] : ints[0]);
            GameSettings.playerName = nameField.getString().trim();
            try {
                byteOut = new ByteArrayOutputStream();
                (dataOut = new DataOutputStream(byteOut)).writeByte(GameSettings.mode);
                dataOut.writeByte(GameSettings.sound);
                dataOut.writeUTF(GameSettings.playerName);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();
                recordStore = lib.RecordStore.openRecordStore(StringDecoder.decode(""), ints[0] != 0);
                byte[] data = byteOut.toByteArray();
                byteOut.close();
                // An empty store gets its first record, and later saves overwrite record 1 in
                // place, so the store never holds more than one record.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(data, ints[2], data.length);
                }
                else {
                    recordStore.setRecord(ints[0], data, ints[2], data.length);
                }
                recordStore.closeRecordStore();
            }
            catch (Exception e) {}
            // Any save error is ignored, so the menu and its message are shown whether or not the
            // write succeeded.
            Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
            MainMenu.showMessage(StringDecoder.decode(""));
        }
        if (command == backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
        }
    }

    /**
     * After this runs, ints is null, so constructing a form or handling a command throws until
     * cinitclone runs again.
     */
    public static void clears() {
        dataOut = null;
        recordStore = null;
        modeGroup = null;
        soundGroup = null;
        byteIn = null;
        dataIn = null;
        ints = null;
        byteOut = null;
    }
}
