package app.taldanex2;

import java.util.Vector;

public final class Splitter {
    // The parts of text between separators; an empty separator gives the whole text as one part.
    public static String[] split(String text, String separator) {
        Vector parts = new Vector();
        int from = 0;
        int at;
        while (separator.length() > 0 && (at = text.indexOf(separator, from)) >= 0) {
            parts.addElement(text.substring(from, at));
            from = at + separator.length();
        }
        parts.addElement(text.substring(from));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
