/*
 * One shared paused flag, which starts false.
 */
package game.core;

public final class GameState {
    public static boolean paused;
}
