package app.taldanex;

import java.util.Random;

public final class Rng {
    private static final Random random = new Random();

    // A random number from low up to high, both included.
    public static int between(int low, int high) {
        return low + Math.abs(random.nextInt() % (high - low + 1));
    }
}
