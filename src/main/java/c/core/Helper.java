package c.core;

import app.taldanex2.Strings;

// Hidden text (see Strings).
public final class Helper {
    public static String apply(String text) {
        return Strings.get(text);
    }
}
