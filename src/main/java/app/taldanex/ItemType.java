package app.taldanex;

public final class ItemType {
    public short typeId;
    public byte maxLevel;
    public byte minLevel;
    public String label;
    public String description;
    public int count;
    public short rank;
    public short group;
    public boolean enabled;

    /**
     * Arguments take minLevel before maxLevel, the reverse of field order, and nothing checks
     * their relation.
     */
    public ItemType(short typeId, byte minLevel, byte maxLevel, String label, String description, int count, short rank, short group, boolean enabled) {
        this.typeId = typeId;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        // Both text fields store what Catalog.resolveName returns, not the raw arguments.
        this.label = Catalog.resolveName(label);
        this.description = Catalog.resolveName(description);
        this.count = count;
        this.rank = rank;
        this.group = group;
        this.enabled = enabled;
    }
}
