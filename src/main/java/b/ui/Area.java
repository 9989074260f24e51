package b.ui;

// A box's size: header size, width, height, offset.
public final class Area {
    public int size;
    public int width;
    public int height;
    public int offset;
}
