package c.taldanex;

public final class Entry {
    public int id;
    public String name;
    public short key;
    public long size;
    public short sub;
    public short extra;
    // The entry being laid out, with its neighbours (read by Positioner).
    public static int width, height;
    public static Entry next, previous;
    public boolean empty;

    /**
     * Arguments come as sub, key, extra, size, not in field order; callers must match.
     */
    public Entry(int id, String name, short sub, short key, short extra, long size) {
        this.id = id;
        this.name = name;
        this.sub = sub;
        this.key = key;
        this.extra = extra;
        this.size = size;
    }
}
