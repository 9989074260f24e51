package taldanex;

// The program's string class: the texts are hidden in the code, and each is returned unchanged.
public final class Strings {
    private Strings() {
    }

    public static String decode(String text) {
        return text;
    }
}
