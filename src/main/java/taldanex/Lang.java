package taldanex;

// A hidden text, returned as given (see Strings).
public final class Lang {
    private Lang() {
    }

    public static String get(String text) {
        return Strings.decode(text);
    }
}
