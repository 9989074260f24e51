package f.text;

public final class StringCodec {
	public int first, second, third;

	public StringCodec(int a, int b, int c) {
		// Argument order differs from field order: a fills third, b first, c second.
		third = a;
		first = b;
		second = c;
	}
}
