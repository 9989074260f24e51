package game.core;

import java.util.Vector;

public final class Strings {
    // Splits the list at each separator; an empty separator gives the whole list as one part, an
    // empty list none.
    public static String[] split(String list, String separator) {
        if (list.length() == 0) {
            return new String[0];
        }
        Vector parts = new Vector();
        if (separator.length() == 0) {
            parts.addElement(list);
        } else {
            int from = 0;
            for (int at; (at = list.indexOf(separator, from)) >= 0; from = at + separator.length()) {
                parts.addElement(list.substring(from, at));
            }
            parts.addElement(list.substring(from));
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
