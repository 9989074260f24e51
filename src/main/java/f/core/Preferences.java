package f.core;

// Values of f.settings.SettingsScreen, read by the automatic chat (f.auto.Throttle): mode 0 sends on the
// primary channel, 1 on the secondary; delay is the wait between lines in ms.
public final class Preferences {
	public static byte mode;
	public static long delay;
}
