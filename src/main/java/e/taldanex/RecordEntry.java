/*
 * Mutable record filled by one constructor call from nine values; its two text fields are stored
 * transformed, the rest as given.
 */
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
     * All fields stay public and writable, so later direct assignments to name or label skip the
     * transform applied here.
     */
    public RecordEntry(short code, byte level, byte kind, String name, String label, int count, short id, short width,
            boolean enabled) {
        this.code = code;
        this.level = level;
        this.kind = kind;
        // Both text fields are passed through the shared string transform.
        this.name = TextUtil.transform(name);
        this.label = TextUtil.transform(label);
        this.count = count;
        this.id = id;
        this.width = width;
        this.enabled = enabled;
    }
}
