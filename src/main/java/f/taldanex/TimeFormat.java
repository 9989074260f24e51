package f.taldanex;

public final class TimeFormat {
	// Seconds as minutes:seconds, e.g. 65 as 1:05.
	public static String format(int seconds) {
		int rest = seconds % 60;
		return seconds / 60 + (rest < 10 ? ":0" : ":") + rest;
	}
}
