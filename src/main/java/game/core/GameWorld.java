package game.core;

import game.taldanex.Char;

// The world as auto-hunt sees it: the player (game.taldanex.Char).
public final class GameWorld {
    public static Char getPlayer() {
        return Char.myChar();
    }
}
