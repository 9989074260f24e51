package game.hunghero;

// The game session and its status (game.loop.AutoTrigger).
public final class GameSession {
    private static final GameSession session = new GameSession();
    public volatile int status;

    public static GameSession getInstance() {
        return session;
    }
}
