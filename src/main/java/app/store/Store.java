package app.store;

import app.taldanex.Item;
import app.taldanex.Service;
import app.taldanex.Session;

public final class Store
        implements Service {

    private static Store instance;
    private static int[] slots;
    private static int level;
    private static boolean dirty;
    private static long stamp;
    public boolean ready;
    public StoreHelper helper = new StoreHelper();
    public String text;
    public Item pendingItem;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        slots = new int[1];
        slots[0] = 1;
    }

    // Loads the given index when ready, then picks the weight by whether the label is empty.
    public final void init(int index) {
        if (ready) {
            helper.load(index);
        }
        // The label is checked even when ready is false, so it reflects whichever index the helper
        // last loaded.
        if (helper.label()
                .equals("")) {
            FontWeight.pendingWeight = FontSet.primary;
            return;
        }
        FontWeight.pendingWeight = FontSet.secondary;
    }

    // Returns the shared instance, creating it on first use.
    public static Store instance() {
        if (instance == null) {
            return instance = new Store();
        }
        return instance;
    }

    // Stores the text and loads the given index; keeps the item when a label is set and no cache exists.
    public final void bind(int index,
            Item item,
            String text) {
        FontWeight.pendingWeight = FontSet.primary;
        this.text = text;
        helper.load(index);
        if (!helper.label()
                .equals("")
                && Session.cache
                        == null) {
            pendingItem = item;
            // ready is set only when a label exists and no session cache is present; init reloads
            // the index only while it is true.
            ready = slots[0] != 0;
        }
    }

    // Resets the shared static state.
    public static void clears() {
        slots = null;
        level = 0;
        dirty = false;
        // The next instance() call then builds a new Store.
        instance = null;
        stamp = 0L;
    }

}
