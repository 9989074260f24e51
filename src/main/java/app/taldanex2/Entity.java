package app.taldanex2;

// A thing placed in the world.
public abstract class Entity {
    public int x;
    public int y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
