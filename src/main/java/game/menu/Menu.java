/*
 * Loads, edits and saves three settings bytes (sound, music and vibrate) held in the static
 * Settings fields. The static block runs cinitclone, which sets defaults and then overwrites them
 * from the first record of a record store when one exists. The constructor builds a form of three
 * exclusive choice groups preselected from Settings. On OK, commandAction writes the choices back
 * to Settings and to the same record; on Back it only returns to the main menu screen. Counts,
 * indices and flags come from the static slots table, so it must be filled before a Menu is built
 * or used.
 */
package game.menu;

import game.data.Settings;
import game.Static;
import app.taldanex.GameMidlet;
import app.taldanex.MainMenu;
import game.taldanex.Strings;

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

public final class Menu implements CommandListener
{
    private Command cmdBack;
    public static ChoiceGroup soundChoice;
    private Command cmdOk;
    private static DataInputStream inStream;
    private static RecordStore store;
    public static ChoiceGroup musicChoice;
    public Form mainForm = new Form(Strings.get(""));
    /**
     * By index it holds 1, 2, 0, 4, 3, 7, and the methods below read their sizes, indices and
     * flags from it.
     */
    private static int[] slots;
    private static ByteArrayOutputStream outBytes;
    private static DataOutputStream outStream;
    public static ChoiceGroup vibrateChoice;
    private static ByteArrayInputStream inBytes;

    static {
        Static.regClass(1);
        cinitclone();
    }

    public static void cinitclone ()
    {
        // table of the int constants used throughout this class
        slots = new int[6];
        slots[0] = 1;
        slots[1] = 2;
        slots[2] = 0;
        slots[3] = 4;
        slots[4] = 3;
        slots[5] = 7;

        // These defaults stay when the store has no records: sound 0, music 0, vibrate 1.
        Settings.sound = (byte) slots[2];
        Settings.music = (byte) slots[2];
        Settings.vibrate = (byte) slots[0];
        try {
            // the first record holds sound, music and vibrate as three bytes
            store = lib.RecordStore.openRecordStore(Strings.get(""), slots[0] != 0);
            if (store.getNumRecords() != 0) {
                // Record IDs start at 1, so slots[0] fetches the first record, and the bytes are
                // read in the order commandAction writes them.
                inBytes = new ByteArrayInputStream(store.getRecord(slots[0]));
                inStream = new DataInputStream(inBytes);
                Settings.sound = inStream.readByte();
                Settings.music = inStream.readByte();
                Settings.vibrate = inStream.readByte();
            }
            store.closeRecordStore();
            return;
        } catch (Exception e) {
            return;
        }
    }

    public Menu ()
    {
        mainForm.append(Strings.get(""));
        mainForm.append(Strings.get(""));

        String[] soundItems = new String[slots[1]];
        soundItems[slots[2]] = Strings.get("");
        soundItems[slots[0]] = Strings.get("");
        // Type slots[0] is Choice.EXCLUSIVE, so exactly one item is selected, and the two-slot
        // image array leaves every item without an icon.
        mainForm.append(soundChoice = new ChoiceGroup(null, slots[0], soundItems, new Image[slots[1]]));
        // Settings.sound must be 0 or 1 here because setSelectedIndex throws for an index outside
        // the group; music likewise needs 0 to 3 and vibrate 0 or 1.
        soundChoice.setSelectedIndex(Settings.sound, true);

        mainForm.append(Strings.get(""));
        String[] musicItems = new String[slots[3]];
        musicItems[slots[2]] = Strings.get("");
        musicItems[slots[0]] = Strings.get("");
        musicItems[slots[1]] = Strings.get("");
        musicItems[slots[4]] = Strings.get("");
        mainForm.append(musicChoice = new ChoiceGroup(null, slots[0], musicItems, new Image[slots[3]]));
        musicChoice.setSelectedIndex(Settings.music, true);

        mainForm.append(Strings.get(""));
        String[] vibrateItems = new String[slots[1]];
        vibrateItems[slots[2]] = Strings.get("");
        vibrateItems[slots[0]] = Strings.get("");
        mainForm.append(vibrateChoice = new ChoiceGroup(null, slots[0], vibrateItems, new Image[slots[1]]));
        vibrateChoice.setSelectedIndex(Settings.vibrate, true);

        mainForm.addCommand(cmdOk = new Command(Strings.get(""), Command.OK, slots[0]));
        mainForm.addCommand(cmdBack = new Command(Strings.get(""), Command.EXIT, slots[0]));
        mainForm.setCommandListener(this);
    }

    public final void commandAction (Command command, Displayable displayable)
    {
        if (command == cmdOk)
        {
            // Index 0 stores 0 and any other selection stores 1, so choosing the second item saves
            // 1.
            Settings.sound = (byte) (soundChoice.isSelected(slots[2]) ? slots[2] : slots[0]);
            // Music indices 0, 1 and 2 map to themselves, and anything else falls through to
            // slots[4], which is 3.
            Settings.music = (byte) (musicChoice.isSelected(slots[2]) ? slots[2]
                    : musicChoice.isSelected(slots[0]) ? slots[0]
                    : musicChoice.isSelected(slots[1]) ? slots[1]
                    : slots[4]);
            Settings.vibrate = (byte) (vibrateChoice.isSelected(slots[2]) ? slots[2] : slots[0]);

            try
            {
                outBytes = new ByteArrayOutputStream();
                outStream = new DataOutputStream(outBytes);
                // The three bytes go out in the same order cinitclone reads them back.
                outStream.writeByte(Settings.sound);
                outStream.writeByte(Settings.music);
                outStream.writeByte(Settings.vibrate);
                outStream.flush();
                outStream.close();
                outBytes.flush();

                store = lib.RecordStore.openRecordStore(Strings.get(""), slots[0] != 0);
                byte[] data = outBytes.toByteArray();
                outBytes.close();
                // An empty store gets a new record, which takes ID 1; otherwise record 1 is
                // overwritten, so only one record is ever used.
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, slots[2], data.length);
                } else {
                    store.setRecord(slots[0], data, slots[2], data.length);
                }
                store.closeRecordStore();
            } catch (Exception e) { }

            // This runs even when saving failed, and Settings already holds the new choices in
            // memory.
            Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
            MainMenu.showMessage(Strings.get(""));
        } else if (command == cmdBack)
        {
            // Back leaves both Settings and the stored record unchanged.
            Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
        }
    }

    /**
     * After this runs, slots is null, so building a Menu or pressing OK throws
     * NullPointerException until cinitclone runs again.
     */
    public static void clears ()
    {
        soundChoice = null;
        inStream = null;
        store = null;
        musicChoice = null;
        slots = null;
        outBytes = null;
        outStream = null;
        vibrateChoice = null;
        inBytes = null;
    }
}
