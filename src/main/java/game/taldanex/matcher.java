package game.taldanex;

// The separator of keyword lists, a hidden string (see Strings).
public final class matcher {
    public static String check(String text) {
        return Strings.get(text);
    }
}
