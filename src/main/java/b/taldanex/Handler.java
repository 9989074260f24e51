package b.taldanex;

// What the message pump (Worker) serves: it runs while isRunning and drains when hasTasks.
public final class Handler {
    public volatile boolean isRunning;
    public volatile boolean hasTasks;

    // Dispatches one incoming message: a chat line (recipient, text) goes to the keyword watcher;
    // the rest are ignored.
    public static void process(Handler handler, Item item) {
        if (item.packet != null && item.packet.tag == b.core.Sender.CHAT) {
            try {
                item.packet.getIn().readUTF();
                game.core.KeywordMatcher.check(item.packet.getIn().readUTF());
            } catch (java.io.IOException e) {
            }
        }
    }
}
