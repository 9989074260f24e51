package c.taldanex;

// Hidden text: returns what it is given, unchanged.
public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
