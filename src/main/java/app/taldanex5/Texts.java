package app.taldanex5;

// The hidden strings of program F. They are not decoded here: each is returned as it is given. The other
// string classes of the program extend this one.
public class Texts {
	public static String decode(String text) {
		return text;
	}

	public static String get(String text) {
		return decode(text);
	}
}
