package game.core;

import java.util.Random;

public final class MathUtil {
    private static final Random random = new Random();

    // The larger of the two axis distances.
    public static int distance(int x1, int y1, int x2, int y2) {
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    // A random number from low up to high, both included.
    public static int random(int low, int high) {
        return low + Math.abs(random.nextInt() % (high - low + 1));
    }
}
