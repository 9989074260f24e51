package f.core;

// Values of f.settings.SettingsScreen.
public final class Preferences {
	public static byte mode;
	public static long delay;
}
