package app.taldanex;

public class ShapeMover {
    private static int[] offsets = {0, 0, 0};
    public int posX;
    public int posY;
    public int state;

    /**
     * Always resets and clips vec, even when the shape update below is skipped.
     */
    public void moveBy(Vec2 vec) {
        // cancel the current offset before clipping
        vec.offset(-vec.getX(), -vec.getY());
        // Clip height runs offsets[0] past the screen height.
        vec.setClip(offsets[2], offsets[2], Screen.width, Screen.height + offsets[0]);
        // update the shape only while the board is idle and nothing else is pending
        if (!app.Board.cell().moving && Screen.next == null && !Screen.current.locked) {
            Shape.update(vec, posX, posY, state);
        }
    }

    public void reset() {}
}
