package game.taldanex;

// An item of the inventory or the registry, of its template.
public final class Item {
    private static int checked;
    public Template template = new Template();
    public int index;
    public String name;
    public boolean hidden;
    public boolean locked;

    public static final class Template {
        public int id;
    }

    // Starts a new round of accepts checks.
    public static void reset() {
        checked = 0;
    }

    // Accepts an item that is neither hidden nor locked.
    public static boolean accepts(Item item) {
        checked++;
        return !item.hidden && !item.locked;
    }
}
