/*
 * Holds a min and max set together; count starts at zero.
 */
package app.taldanex;

public final class Range {
    public int count;
    public int max;
    public int min;

    public Range(int min,
            int max) {
        this.min = min;
        this.max = max;
    }
}
