package app.taldanex3;

// Hidden strings (see Text), and the hidden texts of the timed list entries and the string table.
public final class Texts {
	public static String timeSuffix = Text.get("");
	public static String timePrefix = Text.get("");
	public static String doneText = Text.get("");
	public static String first = Text.get("");
	public static String second = Text.get("");
	public static String third = Text.get("");

	public static String text(String text) {
		return Text.get(text);
	}
}
