/*
 * Plain mutable holder of a size, label, four byte flags and metadata; fields default to zero or
 * null.
 */
package e.taldanex;

public final class Header {
    public int size;
    public String label;
    public byte flagA;
    public byte flagB;
    public byte flagC;
    public byte flagD;
    public Metadata meta;
}
