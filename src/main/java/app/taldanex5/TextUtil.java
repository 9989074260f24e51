package app.taldanex5;

import java.util.Vector;

public final class TextUtil {
	// The parts of text between the separators; an empty separator gives the whole text as one part.
	public static String[] split(String text, String separator) {
		Vector parts = new Vector();
		int start = 0;
		int end;
		while (separator.length() > 0 && (end = text.indexOf(separator, start)) >= 0) {
			parts.addElement(text.substring(start, end));
			start = end + separator.length();
		}
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
