package c.taldanex;

// Hidden text (see StringDecoder).
public final class Decoder {
    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
