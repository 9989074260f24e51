package e.taldanex;

// A renderer for one layer of the screen.
public class DrawContext extends Renderer {
    public int layer;
}
