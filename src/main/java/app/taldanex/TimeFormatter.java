package app.taldanex;

public final class TimeFormatter {
    // Seconds as m:ss, or h:mm:ss from one hour on.
    public static String format(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return (h > 0 ? h + ":" + (m < 10 ? "0" : "") : "") + m + ":" + (s < 10 ? "0" : "") + s;
    }
}
