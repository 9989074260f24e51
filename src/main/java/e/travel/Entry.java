package e.travel;

// A way out of a map: at (x, y) it leads to map state.
public final class Entry {
    public int state;
    public int x;
    public int y;

    public Entry(int state, int x, int y) {
        this.state = state;
        this.x = x;
        this.y = y;
    }
}
