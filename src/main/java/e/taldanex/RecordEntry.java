package e.taldanex;

public final class RecordEntry {
    public short code;
    public byte level;
    public byte kind;
    public String name, label;
    public int count;
    public short id, width;
    public boolean enabled;

    /**
     * Stores each argument as given, except name and label, which keep only the transformed text;
     * the raw strings are not retained.
     */
    public RecordEntry(short s, byte lvl, byte k, String n, String l, int c, short idVal, short w, boolean en) {
        code = s;
        level = lvl;
        kind = k;
        name = n;
        // Both text fields are passed through the shared string transform.
        name = TextUtil.transform(name);
        label = l;
        label = TextUtil.transform(label);
        count = c;
        id = idVal;
        width = w;
        enabled = en;
    }
}
