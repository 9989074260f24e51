package app.taldanex3;

// The mode of the screen shown.
public final class Screen {
	public static int mode = 3;

	public static int getMode() {
		return mode;
	}
}
