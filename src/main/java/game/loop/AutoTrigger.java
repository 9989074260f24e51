package game.loop;

// Whether a session status calls for the re-entry of LoopThread: the session was lost.
public final class AutoTrigger {
    public static final int LOST = 1;

    public static boolean isActive(int status) {
        return status == LOST;
    }
}
