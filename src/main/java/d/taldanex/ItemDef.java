package d.taldanex;

/**
 * All fields stay public and writable after construction.
 */
public final class ItemDef {
    public long value;
    public short key;
    public String name;
    public short rank;
    public int id;
    public short group;

    public ItemDef(int id,
            String name,
            short group,
            short key,
            short rank,
            long value) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.key = key;
        this.rank = rank;
        this.value = value;
    }
}
