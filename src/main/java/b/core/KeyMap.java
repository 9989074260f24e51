package b.core;

// A key map of the game view; defaults is the one used while no input is open.
public final class KeyMap {
    public static final KeyMap defaults = new KeyMap();
}
