package app.taldanex;

public final class SlotConfig {

    public Table label;

    public Config config;

    public Table data;

    public int index;

    public boolean enabled;

    /**
     * Throws NullPointerException if data or the selected entry is null, and
     * ArrayIndexOutOfBoundsException unless index is within data.entries.
     */
    public final int getSlot() {

        return data.entries[index].value;

    }

}
