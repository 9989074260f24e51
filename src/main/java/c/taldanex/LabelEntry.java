/*
 * Plain holder pairing a text label with an integer index.
 */
package c.taldanex;

public final class LabelEntry {
    public String label;
    public int index;
}
