package d.taldanex;

import app.taldanex3.Text;

// Hidden strings: handed to app.taldanex3.Text, unchanged.
public final class Codec {
	public static String decode(String text) {
		return Text.get(text);
	}
}
