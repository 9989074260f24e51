package app.taldanex2;

// The text of a notice (hidden text, see Strings).
public final class Message {
    public static String create(String text) {
        return Strings.get(text);
    }
}
