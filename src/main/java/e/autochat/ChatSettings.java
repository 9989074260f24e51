package e.autochat;

// What Checker sends: the messages, local (0) or global (1) chat, and the wait between them in ms.
public final class ChatSettings {
    public static String messages = "";
    public static int chatMode;
    public static int interval;
}
