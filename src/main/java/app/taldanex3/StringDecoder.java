package app.taldanex3;

// Hidden strings (see Text).
public final class StringDecoder {
	public static String decode(String text) {
		return Text.get(text);
	}
}
