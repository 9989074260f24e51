package app.taldanex;

// Program A's session; its cache stays empty until a session fills it.
public final class Session {
    public static Object cache;
}
