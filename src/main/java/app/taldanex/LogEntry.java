package app.taldanex;

// A line of the log; nothing keeps or shows it.
public final class LogEntry {
    public LogEntry(String text) {
    }
}
