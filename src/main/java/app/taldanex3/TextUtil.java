/*
 * Two more aliases: resolve and convert each return what Text.get returns.
 */
package app.taldanex3;

// Hidden strings (see Text).
public final class TextUtil {
	public static String resolve(String text) {
		return Text.get(text);
	}

	public static String convert(String text) {
		return Text.get(text);
	}
}
