/*
 * Builds request messages and hands each one to Session.send, which writes it as a frame or drops
 * it when no session is active. Each method fills a DataBuffer under one command byte with an item
 * id, a UTF string, or two id lists and then a flag. An IOException while filling the buffer is
 * swallowed, and whatever was written is still sent.
 */
package app.taldanex4;

import e.taldanex.DataBuffer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

// Requests to the game server. The command numbers other than the ones callers pass are this
// suite's own: the server is a stand-in.
public final class Service {
    public static final byte PICK_ITEM = 20;
    public static final byte PICK_ITEMS = 21;
    public static final byte LIST = 22;
    public static final byte TEXT = 23;
    private static final Service instance = new Service();

    public static Service getInstance() {
        return instance;
    }

    /**
     * The int is cast to a byte, so only its low eight bits become the command; the message has no
     * payload.
     */
    public void sendCommand(int command) {
        Session.send(new DataBuffer((byte) command));
    }

    public void pickItem(int itemId) {
        DataBuffer message = new DataBuffer(PICK_ITEM);
        try {
            message.getOutput().writeInt(itemId);
        } catch (IOException e) {
        }
        Session.send(message);
    }

    public void pickItems(NamedVector items, NamedVector others, int flag) {
        sendLists(PICK_ITEMS, items, others, flag);
    }

    public void sendList(ElementList first, ElementList second, int flag) {
        sendLists(LIST, first, second, flag);
    }

    public void sendText(String text) {
        sendText(TEXT, text);
    }

    /**
     * Package-private so that ChatService can send text under its own LOCAL and GLOBAL command
     * bytes.
     */
    static void sendText(byte command, String text) {
        DataBuffer message = new DataBuffer(command);
        try {
            message.getOutput().writeUTF(text);
        } catch (IOException e) {
        }
        Session.send(message);
    }

    // Each list as its size and the ids of its entities, then the flag.
    private static void sendLists(byte command, Vector first, Vector second, int flag) {
        DataBuffer message = new DataBuffer(command);
        DataOutputStream out = message.getOutput();
        try {
            // Writes first, then second, each as an int count and then one int id per entity; e.g.
            // lists of 2 and 0 entries with flag 1 give count 2, id, id, count 0, then 1.
            for (int list = 0; list < 2; list++) {
                Vector entities = list == 0 ? first : second;
                out.writeInt(entities.size());
                for (int i = 0; i < entities.size(); i++) {
                    // Every element must be an Entity, or the cast throws ClassCastException,
                    // which the IOException catch does not take.
                    out.writeInt(((Entity) entities.elementAt(i)).id);
                }
            }
            out.writeInt(flag);
        } catch (IOException e) {
        }
        Session.send(message);
    }
}
