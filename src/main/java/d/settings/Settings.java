package d.settings;

// The values of the forms d.options.OptionsScreen (mode, title, limit) and d.options.DelayOptionsScreen
// (choice, delay: the target switcher's wait, by the skill's cool-down or the delay in ms).
public final class Settings {
	public static byte mode;
	public static String title;
	public static int limit;
	public static byte choice;
	public static long delay;
}
