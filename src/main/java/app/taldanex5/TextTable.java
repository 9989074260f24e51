package app.taldanex5;

// Hidden strings of program F: Texts decodes them.
public final class TextTable extends Texts {
	public static String lookup(String text) {
		return decode(text);
	}
}
