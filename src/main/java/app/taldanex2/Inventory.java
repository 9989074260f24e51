package app.taldanex2;

import java.util.Vector;

// The own inventory: the template id of the item in each slot.
public final class Inventory {
    public static Vector slots = new Vector();

    // The first slot holding the template, or -1.
    public static int indexOf(short templateId) {
        return slots.indexOf(new Short(templateId));
    }
}
