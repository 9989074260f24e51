/*
 * Splits text on a separator, and passes text through Strings.get.
 */
package app.taldanex4;

public final class TextUtil {
    // The parts of text between separators; an empty separator gives the whole text.
    public static String[] split(String text, String separator) {
        java.util.Vector parts = new java.util.Vector();
        int start = 0;
        // Trace: "a,,b" on "," adds "a", then "", then the tail "b".
        for (int at; separator.length() > 0 && (at = text.indexOf(separator, start)) >= 0; start = at + separator.length()) {
            parts.addElement(text.substring(start, at));
        }
        // The tail is always added, so empty text gives one empty part.
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    public static String format(String text) {
        return Strings.get(text);
    }
}
