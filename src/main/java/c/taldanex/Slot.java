package c.taldanex;

// A box on screen, such as a soft button, that Positioner lays out.
public final class Slot {
    public boolean pressed;
    private int x, y, offsetX, offsetY, width, height;

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public int getX() {
        return x + offsetX;
    }

    public int getY() {
        return y + offsetY;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
