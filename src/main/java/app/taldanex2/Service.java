package app.taldanex2;

import java.io.DataOutputStream;
import java.io.IOException;

import c.chat.ChatLog;
import c.taldanex.Callback;
import c.taldanex.GameData;
import c.taldanex.Task;

// The program's requests to the game server: each builds a GameData (command byte and payload) and
// sends it on the connection (c.taldanex.Task), if one is open. Chat that comes in goes to ChatLog.
public final class Service implements Callback {
    // The code names no command bytes; these are the client's own.
    public static final byte PICK = 1, USE_ITEM = 2, CHAT = 3, SERVER_CHAT = 4, UPDATE = 5;
    private static Service instance;
    private Task connection;

    public static Service getInstance() {
        if (instance == null) {
            instance = new Service();
        }
        return instance;
    }

    // Opens the connection to the MIDlet's Server-URL; true when it is open.
    public boolean connect() {
        try {
            if (connection == null || !connection.running) {
                connection = Task.open(GameMidlet.midlet.getAppProperty("Server-URL"), this);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Picks up the items.
    public void send(NamedVector items, NamedVector extra, int target) {
        GameData message = new GameData(PICK);
        DataOutputStream out = message.getDataOut();
        try {
            out.writeByte(items.size());
            for (int i = 0; i < items.size(); i++) {
                out.writeShort(((Item) items.elementAt(i)).templateId);
            }
            out.writeByte(extra.size());
            out.writeInt(target);
        } catch (IOException e) {
        }
        write(message);
    }

    public void useItem(byte type, byte where, byte slot, short id) {
        GameData message = new GameData(USE_ITEM);
        DataOutputStream out = message.getDataOut();
        try {
            out.writeByte(type);
            out.writeByte(where);
            out.writeByte(slot);
            out.writeShort(id);
        } catch (IOException e) {
        }
        write(message);
    }

    public void sendChat(String text) {
        write(text(CHAT, text));
    }

    public void sendServerChat(String text) {
        write(text(SERVER_CHAT, text));
    }

    void update(int value) {
        GameData message = new GameData(UPDATE);
        try {
            message.getDataOut().writeInt(value);
        } catch (IOException e) {
        }
        write(message);
    }

    private static GameData text(byte command, String text) {
        GameData message = new GameData(command);
        try {
            message.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        return message;
    }

    private void write(GameData message) {
        try {
            if (connection != null && connection.running) {
                connection.send(message);
            }
        } catch (IOException e) {
            connection.close();
        }
    }

    // Dispatches a message that came in: chat lines go to the log, other commands are ignored.
    public void handle(int command, Object value) {
        if (command == CHAT) {
            try {
                ChatLog.log(((GameData) value).getInput().readUTF());
            } catch (IOException e) {
            }
        }
    }
}
