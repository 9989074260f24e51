/*
 * Loads four settings (chat mode, sound, a message text and an interval) from a record store into
 * static fields of Data, shows them on a form, and saves them again when OK is chosen. The static
 * initializer runs cinitclone, which sets defaults and then replaces them with the stored record
 * if one exists. The constructor builds the form from Data. commandAction copies the form back
 * into Data and writes the same four fields, in the same order the reader expects, as one record
 * before returning to the menu.
 */
package e.screen;

import e.game.Data;
import e.Static;
import app.taldanex4.GameMidlet;
import app.taldanex4.Screens;
import app.taldanex4.Strings;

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

    private static DataInputStream in;

    private static DataOutputStream out;

    private static ByteArrayInputStream inBuffer;

    private static ByteArrayOutputStream buffer;

    private static RecordStore store;

    /**
     * Small integer constants filled by cinitclone and used by every other member, so any use
     * after clears fails until cinitclone runs again.
     */
    private static int[] params;

    public Form form;

    private TextField messagesField;

    private TextField intervalField;

    public static ChoiceGroup chatModeGroup;

    public static ChoiceGroup soundGroup;

    private Command okCommand;

    private Command backCommand;

    public final void commandAction(final Command comm, final Displayable disp) {
        if (comm == okCommand) {
            // Index 0 selected gives 0 and anything else gives 1, so the stored byte is always 0
            // or 1; the sound line below works the same way.
            Data.chatMode = (byte) (chatModeGroup.isSelected(params[2]) ? params[2] : params[0]);
            Data.soundSetting = (byte) (soundGroup.isSelected(params[2]) ? params[2] : params[0]);
            Data.messages = messagesField.getString().trim();
            try {
                Data.interval = Integer.parseInt(intervalField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }
            try {
                // Record layout: chat mode byte, sound byte, messages, interval
                buffer = new ByteArrayOutputStream();
                out = new DataOutputStream(buffer);
                out.writeByte(Data.chatMode);
                out.writeByte(Data.soundSetting);
                out.writeUTF(Data.messages);
                out.writeInt(Data.interval);
                out.flush();
                out.close();
                buffer.flush();
                // The second argument is true because params[0] is 1.
                store = lib.RecordStore.openRecordStore(Strings.get(""), params[0] != 0);
                final byte[] data = buffer.toByteArray();
                buffer.close();
                // An empty store gets its first record added from offset 0, which RMS numbers as
                // record 1. Later saves overwrite record 1, the same id cinitclone reads back.
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, params[2], data.length);
                } else {
                    store.setRecord(params[0], data, params[2], data.length);
                }
                store.closeRecordStore();
            } catch (final Exception ex) {
            }
            // The menu is shown even when writing failed and the exception was discarded; Data
            // still holds the new values in memory.
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
            Screens.show(Strings.get(""));
        }
        if (comm == backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
        }
    }

    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void cinitclone() {
        // Index values used: 0 is 1, 1 is 2, 2 is 0, 3 is 5000, 4 is 4, 5 is 7, 6 is -1.
        params = new int[7];
        params[0] = 1;
        params[1] = 2;
        params[2] = 0;
        params[3] = 0x1388;
        params[4] = 4;
        params[5] = 7;
        params[6] = -1;
        Data.chatMode = (byte) params[2];
        Data.soundSetting = (byte) params[0];
        Data.messages = Strings.get("");
        // The interval defaults to -1 until a stored record supplies a value.
        Data.interval = params[6];
        try {
            store = lib.RecordStore.openRecordStore(Strings.get(""), params[0] != 0);
            // The reads must follow the write order in commandAction: byte, byte, UTF string, int.
            // A short or damaged record throws, and the fields read before that point keep their
            // new values.
            if (store.getNumRecords() != 0) {
                inBuffer = new ByteArrayInputStream(store.getRecord(params[0]));
                in = new DataInputStream(inBuffer);
                Data.chatMode = in.readByte();
                Data.soundSetting = in.readByte();
                Data.messages = in.readUTF();
                Data.interval = in.readInt();
            }
            store.closeRecordStore();
        } catch (final Exception ex) {
        }
    }

    public RecordScreen() {
        form = new Form(Strings.get(""));
        form.append(Strings.get(""));
        form.append(Strings.get(""));
        // Two entries with two null images. The stored mode byte is used directly as the selected
        // index, so it must be 0 or 1.
        form.append(chatModeGroup = new ChoiceGroup(null, params[0], new String[]{
                Strings.get(""), Strings.get("")
        }, new Image[params[1]]));
        chatModeGroup.setSelectedIndex(Data.chatMode, true);
        form.append(Strings.get(""));
        form.append(soundGroup = new ChoiceGroup(null, params[0], new String[]{
                Strings.get(""), Strings.get("")
        }, new Image[params[1]]));
        soundGroup.setSelectedIndex(Data.soundSetting, true);
        // Both text fields allow up to 5000 characters with constraint 0. The interval is shown as
        // text and parsed back in commandAction.
        form.append(messagesField = new TextField(Strings.get(""), Data.messages, params[3], params[2]));
        form.append(intervalField = new TextField(Strings.get(""), String.valueOf(Data.interval), params[3], params[2]));
        form.addCommand(okCommand = new Command(Strings.get(""), params[4], params[0]));
        // The back command has type 7, which MIDP defines as EXIT.
        form.addCommand(backCommand = new Command(Strings.get(""), params[5], params[0]));
        form.setCommandListener(this);
    }

    /**
     * Drops the static references so they can be collected. cinitclone must run again before
     * another RecordScreen is built.
     */
    public static void clears() {
        params = null;
        inBuffer = null;
        in = null;
        out = null;
        buffer = null;
        store = null;
        chatModeGroup = null;
        soundGroup = null;
    }
}
