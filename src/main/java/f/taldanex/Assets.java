package f.taldanex;

// The effect animations (type 1 is the first) and how many effects were drawn.
public final class Assets {
	public static int effectCount;
	public static Animation[] effectAnimations = new Animation[0];
}
