package game.core;

// The HUD cursor: shows a value from its source.
public final class Cursor {
    public int value;
    public Object source;

    public void refresh(int value, Object source) {
        this.value = value;
        this.source = source;
    }
}
