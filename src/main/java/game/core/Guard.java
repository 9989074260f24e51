/*
 * A shared blocked flag that isBlocked reads, starting false.
 */
package game.core;

public final class Guard {
    public static boolean blocked;

    public static boolean isBlocked() {
        return blocked;
    }
}
