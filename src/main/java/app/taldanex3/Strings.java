/*
 * Four aliases of one lookup: each method passes its argument to Text.get and returns that result.
 */
package app.taldanex3;

// Hidden strings (see Text).
public final class Strings {
	public static String get(String text) {
		return Text.get(text);
	}

	public static String getString(String text) {
		return Text.get(text);
	}

	public static String text(String text) {
		return Text.get(text);
	}

	public static String decode(String text) {
		return Text.get(text);
	}
}
