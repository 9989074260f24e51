package app.taldanex4;

// A point to walk to.
public class MoveTarget {
    public int x;
    public int y;

    public MoveTarget(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
