package b.core;

// The key map in use.
public final class InputState {
    public static KeyMap keys = KeyMap.defaults;
}
