package f.taldanex;

// Labels of the timed rows and of the text box.
public final class Texts {
	public static String TIME_SUFFIX = StringCodec.decode("");
	public static String TIME_PREFIX = StringCodec.decode("");
	public static String FIXED_LABEL = StringCodec.decode("");
	public static String confirmLabel = StringCodec.decode("");
}
