/*
 * Mutable record for one item: a short code, byte type and level, two texts, a count, width and
 * height, and an enabled flag.
 */
package c.taldanex;

public final class ItemEntry {
    public short code;
    public byte type;
    public byte level;
    public String title;
    public String subtitle;
    public int count;
    public short width;
    public short height;
    public boolean enabled;

    public ItemEntry(short code, byte type, byte level, String title, String subtitle, int count, short width, short height, boolean enabled) {
        this.code = code;
        this.type = type;
        this.level = level;
        this.title = title;
        // Title and subtitle are stored only after passing through TextUtil.transform, so these
        // fields never keep the raw constructor arguments.
        this.title = TextUtil.transform(this.title);
        this.subtitle = subtitle;
        this.subtitle = TextUtil.transform(this.subtitle);
        this.count = count;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
    }
}
