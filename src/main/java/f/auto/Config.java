package f.auto;

// Settings of the automatic chat: the lines, the channel (0 primary, 1 secondary) and the wait in ms.
public final class Config {
	public static String messages = "";
	public static int mode;
	public static int interval;
}
