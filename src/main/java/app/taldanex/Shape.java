package app.taldanex;

// The shape on the board; it moves to its position when updated.
public final class Shape {
    public static int x;
    public static int y;
    public static int state;

    public static void update(Vec2 vec, int posX, int posY, int newState) {
        x = posX;
        y = posY;
        state = newState;
    }
}
