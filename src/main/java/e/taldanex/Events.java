package e.taldanex;

import java.util.Vector;

// Events posted by markers (Cipher), kept in order as {kind, mask, y, count}.
public final class Events {
    public static Vector posted = new Vector();

    public static void post(int kind, int mask, int y, int count) {
        posted.addElement(new int[] {kind, mask, y, count});
    }
}
