package app.taldanex4;

// Chat lines to the game server; the server sends chat lines back under the same commands.
public final class ChatService {
    public static final byte LOCAL = 24;
    public static final byte GLOBAL = 25;
    private static final ChatService instance = new ChatService();

    public static ChatService getInstance() {
        return instance;
    }

    public void sendLocal(String text) {
        Service.sendText(LOCAL, text);
    }

    public void sendGlobal(String text) {
        Service.sendText(GLOBAL, text);
    }
}
