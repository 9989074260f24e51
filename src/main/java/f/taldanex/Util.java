package f.taldanex;

import java.util.Random;

public final class Util {
	private static final Random random = new Random();

	// A random number from low up to, not including, high.
	public static int pick(int low, int high) {
		return low + Math.abs(random.nextInt() % (high - low));
	}
}
