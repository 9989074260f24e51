/*
 * Gives the player object that Player.current() returns, under another name.
 */
package app.taldanex4;

public final class CharManager {
    public static Player myChar() {
        return Player.current();
    }
}
