package taldanex;

import java.util.Vector;

public final class StringUtil {
    private StringUtil() {
    }

    // Splits text at each separator; an empty separator gives the whole text as one part.
    public static String[] split(String text, String separator) {
        Vector parts = new Vector();
        int start = 0;
        int at;
        while (separator.length() > 0 && (at = text.indexOf(separator, start)) >= 0) {
            parts.addElement(text.substring(start, at));
            start = at + separator.length();
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
