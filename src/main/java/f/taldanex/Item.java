/*
 * Plain record pairing a text label with a count and a short id.
 */
package f.taldanex;

public final class Item {
    public String label;
    public int count;
    public short id;
}
