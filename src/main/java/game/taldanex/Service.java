package game.taldanex;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import app.taldanex.Packet;

// Program A's game requests: each goes to the game server as a frame on b.taldanex.Host, while
// connected. The command bytes are this client's own choice; the code names none.
public class Service {
    public static final byte USE_ITEM = 10;
    public static final byte ATTACK = 11;
    public static final byte CHANGE_STATE = 12;
    public static final byte MOVE = 13;
    public static final byte ATTACK_FOCUS = 14;
    private static final Service service = new Service();

    public static Service getInstance() {
        return service;
    }

    public void useItem(byte type, byte where, byte index, short template) {
        send(USE_ITEM, new int[] {type, where, index, template});
    }

    // Attacks the chosen mobs (each by its place in GameScreen.mobs) and characters (each by its
    // charId); without a target nothing is sent.
    public void sendAttack(Vector mobs, Vector chars, int type) {
        while (mobs.removeElement(null) || chars.removeElement(null)) {
        }
        if (mobs.isEmpty() && chars.isEmpty()) {
            return;
        }
        int[] values = new int[mobs.size() + chars.size() + 3];
        int at = 0;
        values[at++] = mobs.size();
        for (int i = 0; i < mobs.size(); i++) {
            values[at++] = GameScreen.mobs.indexOf(mobs.elementAt(i));
        }
        values[at++] = chars.size();
        for (int i = 0; i < chars.size(); i++) {
            values[at++] = ((Char) chars.elementAt(i)).charId;
        }
        values[at] = type;
        send(ATTACK, values);
    }

    public void changeState(byte type, byte state) {
        send(CHANGE_STATE, new int[] {type, state});
    }

    public void moveTo(int x, int y) {
        send(MOVE, new int[] {x, y});
    }

    public void attack(Char target) {
        send(ATTACK_FOCUS, new int[] {target == null ? -1 : target.charId});
    }

    private static void send(byte command, int[] values) {
        if (b.taldanex.Host.instance == null) {
            return;
        }
        Packet packet = new Packet(command);
        DataOutputStream out = packet.getOut();
        try {
            for (int i = 0; i < values.length; i++) {
                out.writeInt(values[i]);
            }
        } catch (IOException e) {
            return;
        }
        b.taldanex.Host.instance.send(packet);
    }
}
