package b.hud;

public final class Panel {
    // A box from (left, top) to (right, bottom) in the colour, or with its default colour when
    // color is -1; filled or outlined.
    public static void draw(View view, int left, int top, int right, int bottom, int color, boolean filled) {
        view.g.setColor(color == -1 ? 0x202040 : color);
        if (filled) {
            view.g.fillRect(left, top, right - left, bottom - top);
        } else {
            view.g.drawRect(left, top, right - left, bottom - top);
        }
    }
}
