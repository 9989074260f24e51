package app.taldanex;

// A line of the log: kept in lines.
public final class LogEntry {
    public static java.util.Vector lines = new java.util.Vector();

    public LogEntry(String text) {
        lines.addElement(text);
    }
}
