/*
 * Six static texts filled at class load through Strings.get, and lookup, which passes its argument
 * to the same call and returns the result unchanged.
 */
package app.taldanex;

// The hidden texts of program A's lists and messages.
public final class Texts {
    public static String timeSuffix = Strings.get("");
    public static String timePrefix = Strings.get("");
    public static String statusText = Strings.get("");
    public static String FIRST_LINE = Strings.get("");
    public static String SECOND_LINE = Strings.get("");
    public static String THIRD_LINE = Strings.get("");

    public static String lookup(String text) {
        return Strings.get(text);
    }
}
