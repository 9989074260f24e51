package c.state;

// Values of the form c.settings.RecordEditor (record 1).
public final class Session {
    public static byte recordType;
    public static long timeout;
}
