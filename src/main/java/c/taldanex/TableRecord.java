package c.taldanex;

// A record of TableEntry, registered under its key.
public final class TableRecord {
    public short key;
}
