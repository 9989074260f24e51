/*
 * Forwards text decoding to another class's decoder; instances hold three ints, with the first
 * constructor argument stored in third.
 */
package f.text;

public final class StringCodec {
	public int first, second, third;

	public static String decode(String text) {
		return app.taldanex5.Texts.decode(text);
	}

	public StringCodec(int a, int b, int c) {
		third = a;
		first = b;
		second = c;
	}
}
