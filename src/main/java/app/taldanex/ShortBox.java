/*
 * Holds one short value in a public field that callers can read and overwrite directly.
 */
package app.taldanex;

public final class ShortBox
{
    public short value;
    
    public ShortBox(final short value) {
        this.value = value;
    }
}
