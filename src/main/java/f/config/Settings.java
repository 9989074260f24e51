package f.config;

// Values of the option screens f.ui.OptionsScreen and f.ui.RecordStoreScreen.
public final class Settings {
	public static byte option;
	public static byte optionOne;
	public static byte optionTwo;
	public static int minValue;
	public static int value;
	public static int extraValue;
}
