/*
 * Both get and text forward to Strings.get and return its result.
 */
package app.taldanex2;

// Hidden text (see Strings).
public final class Strs {
    public static String get(String text) {
        return Strings.get(text);
    }

    public static String text(String text) {
        return Strings.get(text);
    }
}
