package app.taldanex;

// An entry of a timed list.
public interface ListEntry {
    void paint(GameGraphics g, int x, int y);

    void tick();

    void onEvent(int code, Object data);
}
