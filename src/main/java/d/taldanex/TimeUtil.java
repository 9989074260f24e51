package d.taldanex;

// Formats seconds as m:ss.
public final class TimeUtil {
	public static String formatTime(int seconds) {
		int s = seconds % 60;
		return seconds / 60 + (s < 10 ? ":0" : ":") + s;
	}
}
