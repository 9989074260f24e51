package f.auto;

// The lines of the automatic chat: the text last typed in f.taldanex.TextInputScreen. Its channel and wait
// are those of the form f.settings.SettingsScreen (f.core.Preferences).
public final class Config {
	public static String messages = "";
}
