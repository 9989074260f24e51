/*
 * Mutable data holder with four byte flags, an Info, a label and a size.
 */
package d.taldanex;

public final class Record {

    public byte flagA;
    public byte flagB;
    public Info info;
    public byte flagC;
    public String label;
    public int size;
    public byte flagD;

}
