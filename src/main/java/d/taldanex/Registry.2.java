package d.taldanex;

public final class Registry {
    public int index;
    public HeaderInfo header;
    public EntryTable table;
    public Label label;
    public boolean flagged;

    /**
     * Needs table non-null and index within table.entries, otherwise indexing throws.
     */
    public final int getEntry() {
        return table.entries[index].value;
    }
}
