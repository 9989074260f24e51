package taldanex;

import java.util.Vector;

// The items the player holds, by item id.
public final class Inventory {
    public static final Vector items = new Vector();

    private Inventory() {
    }

    // The slot of the first item with this id, or -1.
    public static int indexOf(short id) {
        for (int i = 0; i < items.size(); i++) {
            if (((Short) items.elementAt(i)).shortValue() == id) {
                return i;
            }
        }
        return -1;
    }
}
