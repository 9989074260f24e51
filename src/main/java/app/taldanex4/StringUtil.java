/*
 * Splits text on a separator by passing both to TextUtil.split.
 */
package app.taldanex4;

public final class StringUtil {
    public static String[] split(String text, String separator) {
        return TextUtil.split(text, separator);
    }
}
