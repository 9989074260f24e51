/*
 * Shared static values; all four start at zero until assigned.
 */
package f.game;

// Values of f.screen.OptionsScreen.
public final class Settings {
	public static byte option;
	public static byte difficulty;
	public static int time;
	public static int amount;
}
