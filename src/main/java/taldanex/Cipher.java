package taldanex;

// A hidden text, returned as given (see Strings).
public final class Cipher {
    private Cipher() {
    }

    public static String decode(String text) {
        return Strings.decode(text);
    }
}
