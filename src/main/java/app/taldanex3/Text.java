package app.taldanex3;

// Program D's hidden strings: every string class returns what it is given, unchanged, through get().
public final class Text {
	public static String get(String text) {
		return text;
	}

	public static String resolve(String text) {
		return get(text);
	}

	public static String lookup(String text) {
		return get(text);
	}
}
