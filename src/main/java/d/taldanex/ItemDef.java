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
            short rank,
            short key,
            long value) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.key = rank;
        this.rank = key;
        this.value = value;
    }
}
