package f.taldanex;

// Hidden strings of program F: app.taldanex5.Texts decodes them.
public final class TextConverter {
	public static String convert(String text) {
		return app.taldanex5.Texts.decode(text);
	}
}
