/*
 * Holds three small game settings as single bytes, loads them from a record store, edits them on a
 * form of exclusive choice groups, and saves them back. The static initializer runs cinitclone
 * first, so GameSettings has values before any form is built. The constructor preselects each
 * choice group from those values. commandAction copies the selections back into GameSettings,
 * writes them as one three-byte record, and returns to the menu. clears drops every static
 * reference.
 */
package e.options;

import e.config.GameSettings;
import e.Static;
import app.taldanex4.GameMidlet;
import app.taldanex4.Screens;
import app.taldanex4.TextDecoder;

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

public final class SettingsScreen
implements CommandListener {
public Form form = new Form(TextDecoder.decode(""));
private static RecordStore store;
/**
 * Small constants used as indices, sizes, choice types and command types: offsets[0]=1, [1]=2,
 * [2]=0, [3]=4, [4]=3, [5]=7.
 */
private static int[] offsets;
private static DataOutputStream output;
private static ByteArrayOutputStream buffer;
private static ByteArrayInputStream bufferIn;
private static DataInputStream input;
private Command backCommand;
private Command saveCommand;
public static ChoiceGroup groupOne;
public static ChoiceGroup groupTwo;
public static ChoiceGroup groupThree;

static {
    Static.regClass(1);
    SettingsScreen.cinitclone();
}

/**
 * Sets the defaults 0, 0, 1, then reads three bytes in the order first, second, third from record
 * id 1 if the store has any records. Exceptions are swallowed, so any byte read before a failure
 * is kept and the rest stay at their defaults.
 */
public static void cinitclone() {
    offsets = new int[]{1, 2, 0, 4, 3, 7};
    GameSettings.firstSetting = (byte) offsets[2];
    GameSettings.secondSetting = (byte) offsets[2];
    GameSettings.thirdSetting = (byte) offsets[0];
    try {
        // Passing true creates the store when it is absent; a new, empty store skips the read and
        // leaves the defaults.
        store = lib.RecordStore.openRecordStore(TextDecoder.decode(""), offsets[0] != 0);
        if (store.getNumRecords() != 0) {
            bufferIn = new ByteArrayInputStream(store.getRecord(offsets[0]));
            input = new DataInputStream(bufferIn);
            GameSettings.firstSetting = input.readByte();
            GameSettings.secondSetting = input.readByte();
            GameSettings.thirdSetting = input.readByte();
        }
        store.closeRecordStore();
    }
    catch (Exception ex) {
    }
}

public SettingsScreen() {
    this.form.append(TextDecoder.decode(""));
    this.form.append(TextDecoder.decode(""));
    // ChoiceGroup type 1 is EXCLUSIVE, so exactly one entry per group is selected. The groups hold
    // 2, 4 and 2 entries.
    String[] labels = new String[offsets[1]];
    labels[offsets[2]] = TextDecoder.decode("");
    labels[offsets[0]] = TextDecoder.decode("");
    this.form.append(groupOne = new ChoiceGroup(null, offsets[0], labels, new Image[offsets[1]]));
    // The stored byte is used directly as the selected index, so it must lie within the group's
    // size.
    groupOne.setSelectedIndex(GameSettings.firstSetting, true);
    this.form.append(TextDecoder.decode(""));
    String[] labels2 = new String[offsets[3]];
    labels2[offsets[2]] = TextDecoder.decode("");
    labels2[offsets[0]] = TextDecoder.decode("");
    labels2[offsets[1]] = TextDecoder.decode("");
    labels2[offsets[4]] = TextDecoder.decode("");
    this.form.append(groupTwo = new ChoiceGroup(null, offsets[0], labels2, new Image[offsets[3]]));
    groupTwo.setSelectedIndex(GameSettings.secondSetting, true);
    this.form.append(TextDecoder.decode(""));
    String[] labels3 = new String[offsets[1]];
    labels3[offsets[2]] = TextDecoder.decode("");
    labels3[offsets[0]] = TextDecoder.decode("");
    this.form.append(groupThree = new ChoiceGroup(null, offsets[0], labels3, new Image[offsets[1]]));
    groupThree.setSelectedIndex(GameSettings.thirdSetting, true);
    // Command type 4 is SCREEN and 7 is STOP; both have priority 1.
    this.form.addCommand(this.saveCommand = new Command(TextDecoder.decode(""), offsets[3], offsets[0]));
    this.form.addCommand(this.backCommand = new Command(TextDecoder.decode(""), offsets[5], offsets[0]));
    this.form.setCommandListener(this);
}

@Override
public final void commandAction(Command c, Displayable s) {
    if (c == this.saveCommand) {
        GameSettings.firstSetting = (byte)(groupOne.isSelected(offsets[2]) ? offsets[2] : offsets[0]);
        // Maps the selection back to its index: entry 0, 1 or 2 gives that byte, and any other
        // selection gives 3. The other two groups give 0 for entry 0 and 1 otherwise.
        GameSettings.secondSetting = (byte)(groupTwo.isSelected(offsets[2]) ? offsets[2] : (groupTwo.isSelected(offsets[0]) ? offsets[0] : (groupTwo.isSelected(offsets[1]) ? offsets[1] : offsets[4])));
        GameSettings.thirdSetting = (byte)(groupThree.isSelected(offsets[2]) ? offsets[2] : offsets[0]);
        try {
            buffer = new ByteArrayOutputStream();
            output = new DataOutputStream(buffer);
            output.writeByte(GameSettings.firstSetting);
            output.writeByte(GameSettings.secondSetting);
            output.writeByte(GameSettings.thirdSetting);
            output.flush();
            output.close();
            buffer.flush();
            store = lib.RecordStore.openRecordStore(TextDecoder.decode(""), offsets[0] != 0);
            byte[] dataArray = buffer.toByteArray();
            buffer.close();
            // The first save adds a record, which gets id 1 in an empty store. That matches the id
            // that loading reads and that later saves overwrite.
            if (store.getNumRecords() == 0) {
                store.addRecord(dataArray, offsets[2], dataArray.length);
            } else {
                store.setRecord(offsets[0], dataArray, offsets[2], dataArray.length);
            }
            store.closeRecordStore();
        }
        catch (Exception exception) {
        }
        // The menu is shown even when writing failed, since the catch above swallows the error.
        Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
        Screens.show(TextDecoder.decode(""));
    }
    if (c == this.backCommand) {
        Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
    }
}

/**
 * Nulls every static, including offsets. The constructor and commandAction index offsets, so
 * cinitclone must run again before either is used.
 */
public static void clears() {
    groupOne = null;
    input = null;
    store = null;
    groupTwo = null;
    offsets = null;
    buffer = null;
    output = null;
    groupThree = null;
    bufferIn = null;
}
}
