package d.config;

// The values of the settings form d.settings.SettingsScreen.
public final class GameSettings {
	public static byte attentionMode;
	public static byte usingSound;
	public static String playerName;
}
