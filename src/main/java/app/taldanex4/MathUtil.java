/*
 * Straight-line distance, rounded down by the int cast; from (0,0) to (3,4) it is 5.
 */
package app.taldanex4;

public final class MathUtil {
    public static int distance(int x1, int y1, int x2, int y2) {
        return (int) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }
}
