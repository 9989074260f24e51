/*
 * Forwards to game.core.MathUtil.distance, which gives the larger axis difference.
 */
package game.excerpt;

public final class MathUtil {
    public static int distance(int x1, int y1, int x2, int y2) {
        return game.core.MathUtil.distance(x1, y1, x2, y2);
    }
}
