/*
 * Caches the text for the last selected index; current returns it, or an empty string until select
 * first runs.
 */
package core;

// The text selected by index (taldanex.Labels.describe).
public final class TextSource {
    private static String text = "";

    private TextSource() {
    }

    public static void select(int index) {
        text = taldanex.Labels.describe(index);
    }

    public static String current() {
        return text;
    }
}
