/*
 * Pairs a public int size with a single byte flag, both unchecked.
 */
package d.taldanex;

public final class Header {
    public int size;
    public byte flag;
}
