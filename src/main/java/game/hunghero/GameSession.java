package game.hunghero;

import b.taldanex.Host;

// The game session and its status (game.loop.AutoTrigger): lost once the connection that was
// asked for is neither being opened nor read any more (its reader failed, or its opening gave up).
public final class GameSession {
    private static final GameSession session = new GameSession();
    public volatile int status;

    public static GameSession getInstance() {
        Host host = Host.instance;
        session.status = host != null && !host.core.pending && !host.handler.isRunning ? game.loop.AutoTrigger.LOST : 0;
        return session;
    }
}
