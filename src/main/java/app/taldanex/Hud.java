package app.taldanex;

// The stat gauge of the game view: draws on the graphics of the frame being painted.
public final class Hud {
    public static GameGraphics graphics;

    // A gauge at x: value out of max in cells, bright when style is nonzero.
    public static void draw(int x, int value, int max, int style) {
        graphics.g.setColor(style != 0 ? 0x00FF00 : 0x808080);
        graphics.g.drawRect(x, 2, max * 4, 4);
        graphics.g.fillRect(x, 2, Math.min(value, max) * 4, 4);
    }
}
