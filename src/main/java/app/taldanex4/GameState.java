/*
 * Holds shared flags: loading and waiting are static, while busy belongs to the single getInstance
 * object.
 */
package app.taldanex4;

public final class GameState {
    private static final GameState instance = new GameState();
    public static boolean loading;
    public static boolean waiting;
    public boolean busy;

    public static GameState getInstance() {
        return instance;
    }
}
