package app.taldanex;

public final class TextUtil {
    // Replaces every occurrence of what in text by with; an empty what leaves text as it is.
    public static String replace(String text, String what, String with) {
        if (what.length() == 0) {
            return text;
        }
        StringBuffer out = new StringBuffer();
        int from = 0;
        for (int at; (at = text.indexOf(what, from)) >= 0; from = at + what.length()) {
            out.append(text.substring(from, at)).append(with);
        }
        return out.append(text.substring(from)).toString();
    }
}
