package app.taldanex;

public final class Entry
{
    public int  id;
    /**
     * A byte, so stored values are limited to -128 through 127.
     */
    public byte value;
}
