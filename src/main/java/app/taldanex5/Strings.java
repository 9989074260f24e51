package app.taldanex5;

// Hidden strings of program F: Texts decodes them.
public final class Strings extends Texts {
	public static String str(String text) {
		return decode(text);
	}
}
