package d.taldanex;

public final class RegistryEntry {
    public int index;
    public Header header;
    public Catalog table;
    public Label label;
    public boolean flagged;

    /**
     * Needs table non-null and index within table.entries, otherwise indexing throws.
     */
    public final int getEntry() {
        return table.entries[index].value;
    }
}
