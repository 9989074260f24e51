package game.core;

import game.taldanex.Char;

// The world as auto-hunt sees it: the player (game.taldanex.Char) and the key state.
public final class GameWorld {
    private static final KeyState keys = new KeyState();

    public static Char getPlayer() {
        return Char.myChar();
    }

    public static KeyState getKeyState() {
        return keys;
    }

    public static final class KeyState {
        public byte pressedKey;
    }
}
