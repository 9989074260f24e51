package app.taldanex;

public final class LabelConfig {
    // Value of the label entry at the current index.
    public final int getValue() {
        // Throws NullPointerException if label or its entries array is null, and
        // ArrayIndexOutOfBoundsException if index is out of range.
        return label.entries[index].value;
    }

    public Table label;

    public Handler handler;

    public boolean enabled;

    public Item items;

    public LabelConfig() {
    }

    /**
     * Must stay within label.entries bounds before getValue is called.
     */
    public int index;
}
