package c.taldanex;

import java.util.Random;

public final class RandomUtil {
    private static final Random random = new Random();

    // A number from low up to, not including, high.
    public static int range(int low, int high) {
        return low + Math.abs(random.nextInt() % (high - low));
    }
}
