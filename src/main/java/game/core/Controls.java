package game.core;

// The game's controls: the key held.
public final class Controls {
    private static final Controls controls = new Controls();

    public static Controls getInstance() {
        return controls;
    }

    public void setPressedKey(byte key) {
        GameWorld.getKeyState().pressedKey = key;
    }

    public void refresh() {
    }
}
