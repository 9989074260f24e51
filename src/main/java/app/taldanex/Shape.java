package app.taldanex;

// The shape on the board; nothing draws it, so an update leaves nothing to show.
public final class Shape {
    public static void update(Vec2 vec, int posX, int posY, int newState) {
    }
}
