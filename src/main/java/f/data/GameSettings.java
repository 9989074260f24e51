/*
 * Shared static values; playerName starts null, and mode and sound start at zero.
 */
package f.data;

// Values of f.ui.SettingsForm.
public final class GameSettings {
	public static byte mode;
	public static byte sound;
	public static String playerName;
}
