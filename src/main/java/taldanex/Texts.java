package taldanex;

// Hidden texts, returned as given (see Strings); the three texts that Labels.describe names.
public final class Texts {
    public static String firstText = Strings.decode("");
    public static String secondText = Strings.decode("");
    public static String thirdText = Strings.decode("");

    private Texts() {
    }

    public static String get(String text) {
        return Strings.decode(text);
    }
}
