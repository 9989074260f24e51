package game.taldanex;

// An item of the inventory or the registry, of its template.
public final class Item {
    public Template template = new Template();
    public int index;
    public String name;
    public boolean hidden;
    public boolean locked;

    public static final class Template {
        public int id;
    }

    // The items are what the game puts in Registry.entries; there is nothing to bring up to date.
    public static void reset() {
    }

    // Accepts an item that is neither hidden nor locked.
    public static boolean accepts(Item item) {
        return !item.hidden && !item.locked;
    }
}
