package app.taldanex3;

// The drawing scale.
public final class Scale {
	public static int factor = 1;
}
