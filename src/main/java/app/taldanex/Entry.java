package app.taldanex;

/**
 * Plain data holder whose public fields are set directly, without any checks.
 */
public final class Entry {

    /** Entry name. */
    public String name;

    /** URL of the entry. */
    public String url;

    /** A value indicating whether the entry is enabled. */
    public boolean enabled;

    /** Level of the item in the list. */
    public short level;

    public int  id;
    /**
     * A byte, so stored values are limited to -128 through 127.
     */
    public byte value;
}
