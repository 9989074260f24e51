package game.core;

// What the view draws: its state and page count.
public final class Renderer {
    private static final Renderer renderer = new Renderer();
    public int state;
    public int pageCount;

    public static Renderer instance() {
        return renderer;
    }
}
