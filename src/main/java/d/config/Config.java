package d.config;

// The values of the settings form d.settings.SoundSettingsScreen.
public final class Config {
	public static byte music;
	public static byte sound;
	public static String text;
	public static int number;
}
