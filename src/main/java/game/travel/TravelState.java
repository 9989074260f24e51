/*
 * Holds a single static paused flag, false until some code sets it.
 */
package game.travel;

public final class TravelState {
    public static boolean paused;
}
