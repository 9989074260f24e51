/*
 * Keeps four game settings (mode, threshold, interval, level) in Settings, loads them from a
 * record store when the class is initialized, and shows them on a form for editing. The static
 * initializer runs cinitclone, which fills the shared config table with constants and defaults and
 * then overwrites the defaults with record 1 if the store holds any record. The constructor builds
 * the form from config and Settings. On save, commandAction copies the widgets back into Settings,
 * writes the same 10-byte record and returns to the menu. clears drops the static references, so
 * config must be rebuilt before another form is made.
 */
package c.options;

import c.settings.Settings;
import c.Static;
import app.taldanex2.GameMidlet;
import app.taldanex2.Screens;
import app.taldanex2.Strings;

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

public final class OptionsScreen implements CommandListener {

    public Form form = new Form(Strings.get(""));
    private TextField thresholdField;
    private TextField intervalField;
    public static ChoiceGroup modeChoice;
    public static ChoiceGroup levelChoice;
    private Command backCommand;
    private Command saveCommand;
    private static ByteArrayInputStream recordBytes;
    private static RecordStore recordStore;
    private static DataInputStream inputStream;
    private static DataOutputStream outputStream;
    private static ByteArrayOutputStream buffer;
    /**
     * Shared table of small constants: index 0 is 1, index 1 is 2 and index 2 is 0; the other
     * entries are sizes, command types and default values used by every method.
     */
    private static int[] config;

    static {
        Static.regClass(8);
        cinitclone();
    }

    public OptionsScreen() {
        form.append(Strings.get(""));
        // Choice type 1 is the MIDP exclusive (single-selection) group, and the image array has
        // one empty slot per label.
        form.append(modeChoice = new ChoiceGroup(null, config[0], new String[]{Strings.get(""), Strings.get("")}, new Image[config[1]]));
        modeChoice.setSelectedIndex(Settings.mode, true);
        // The threshold field holds at most 2 characters, and constraint 2 is MIDP numeric input,
        // so a saved threshold has at most two digits; the interval field allows 500 characters.
        form.append(thresholdField = new TextField(Strings.get(""), String.valueOf(Settings.threshold), config[1], config[1]));
        form.append(intervalField = new TextField(Strings.get(""), String.valueOf(Settings.interval), config[3], config[1]));
        form.append(Strings.get(""));
        form.append(levelChoice = new ChoiceGroup(null, config[0], new String[]{Strings.get(""), Strings.get(""), Strings.get(""), Strings.get("")}, new Image[config[4]]));
        levelChoice.setSelectedIndex(Settings.level, true);
        // Command type 4 is OK and type 7 is EXIT in MIDP, both at priority 1.
        form.addCommand(saveCommand = new Command(Strings.get(""), config[4], config[0]));
        form.addCommand(backCommand = new Command(Strings.get(""), config[6], config[0]));
        form.setCommandListener(this);
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == saveCommand) {
            // Index 0 maps to mode 0 and any other selection maps to 1.
            Settings.mode = (byte) (modeChoice.isSelected(config[2]) ? config[2] : config[0]);
            try {
                Settings.threshold = Integer.parseInt(thresholdField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                Settings.interval = Integer.parseInt(intervalField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            // Checks indices 0, 1 and 2 in turn and falls back to 3, so the fourth entry gives
            // level 3 and the level always equals the selected index.
            Settings.level = (byte) (levelChoice.isSelected(config[2]) ? config[2] : (levelChoice.isSelected(config[0]) ? config[0] : (levelChoice.isSelected(config[1]) ? config[1] : config[5])));
            try {
                // Record layout: mode, threshold, interval, level
                buffer = new ByteArrayOutputStream();
                outputStream = new DataOutputStream(buffer);
                outputStream.writeByte(Settings.mode);
                outputStream.writeInt(Settings.threshold);
                outputStream.writeInt(Settings.interval);
                // The record is 10 bytes: 1 for mode, 4 for each of the two ints and 1 for level,
                // read back in this order by cinitclone.
                outputStream.writeByte(Settings.level);
                outputStream.flush();
                outputStream.close();
                buffer.flush();
                // Passing true creates the store if it does not exist yet.
                recordStore = lib.RecordStore.openRecordStore(Strings.get(""), config[0] != 0);
                final byte[] byteArray = buffer.toByteArray();
                buffer.close();
                // An empty store gets its first record, which takes id 1; later saves overwrite
                // record 1, the same id that cinitclone reads.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(byteArray, config[2], byteArray.length);
                } else {
                    recordStore.setRecord(config[0], byteArray, config[2], byteArray.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception ex) {
            }
            // Storage failures are ignored: Settings already hold the new values for this session,
            // and the screen still returns to the menu.
            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
            Screens.show(Strings.get(""));
        }
        if (command == backCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
        }
    }

    public static void cinitclone() {
        config = new int[9];
        config[0] = 1;
        config[1] = 2;
        config[2] = 0;
        config[3] = 500;
        config[4] = 4;
        config[5] = 3;
        config[6] = 7;
        config[7] = 50;
        config[8] = 10000;
        // Defaults are mode 0, threshold 50, interval 10000 and level 1. They stay in force when
        // the store is empty; if reading fails partway, the fields read before the failure keep
        // their stored values.
        Settings.mode = (byte) config[2];
        Settings.threshold = config[7];
        Settings.interval = config[8];
        Settings.level = (byte) config[0];
        try {
            recordStore = lib.RecordStore.openRecordStore(Strings.get(""), config[0] != 0);
            if (recordStore.getNumRecords() != 0) {
                recordBytes = new ByteArrayInputStream(recordStore.getRecord(config[0]));
                inputStream = new DataInputStream(recordBytes);
                Settings.mode = inputStream.readByte();
                Settings.threshold = inputStream.readInt();
                Settings.interval = inputStream.readInt();
                Settings.level = inputStream.readByte();
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    /**
     * Releases the static streams, choice groups, store and config table while Settings keep their
     * values; cinitclone must run again before another OptionsScreen is built, because the
     * constructor reads config.
     */
    public static void clears() {
        inputStream = null;
        modeChoice = null;
        outputStream = null;
        config = null;
        buffer = null;
        levelChoice = null;
        recordBytes = null;
        recordStore = null;
    }
}
