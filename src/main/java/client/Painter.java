package client;

public final class Painter {
    private Painter() {
    }

    // Draws a box in the colour given (-1 is white), filled or as an outline.
    public static void paint(Session session, int x, int y, int width, int height, int colour, boolean filled) {
        session.g.setColor(colour & 0xFFFFFF);
        if (filled) {
            session.g.fillRect(x, y, width, height);
        } else {
            session.g.drawRect(x, y, width, height);
        }
    }
}
