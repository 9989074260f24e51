package c.taldanex;

public final class TextUtil {
    // Puts value in place of the first marker in text; an empty marker leaves text as it is.
    public static String format(String text, String marker, String value) {
        int at = marker.length() == 0 ? -1 : text.indexOf(marker);
        if (at < 0) {
            return text;
        }
        return text.substring(0, at) + value + text.substring(at + marker.length());
    }

    // Hidden text (see StringDecoder).
    public static String transform(String text) {
        return StringDecoder.decode(text);
    }
}
