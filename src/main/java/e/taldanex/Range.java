/*
 * Mutable pair of int bounds; the constructor sets start and end, leaving value at zero.
 */
package e.taldanex;

public final class Range {
    public int value;
    public int end;
    public int start;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
