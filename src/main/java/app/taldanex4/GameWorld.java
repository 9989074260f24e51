/*
 * Gives the player object that Player.current() returns, under another name.
 */
package app.taldanex4;

public final class GameWorld {
    public static Player getPlayer() {
        return Player.current();
    }
}
