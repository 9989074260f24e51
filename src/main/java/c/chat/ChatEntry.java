package c.chat;

// One line of the chat log.
public final class ChatEntry {
    public String sender;
    public String message;
    public long time;

    public ChatEntry(String sender, String message, long time) {
        this.sender = sender;
        this.message = message;
        this.time = time;
    }
}
