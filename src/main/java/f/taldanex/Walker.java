package f.taldanex;

import f.Static;

import javax.microedition.lcdui.Graphics;

// Draws a single line of text clipped to a box, scrolling it when it is wider than the box
public final class Walker {
    private static int calls;
    private static int index;
    private static int[] data;
    private static int textWidth;
    private static String key;
    private static boolean ready;

    public static void update(final Graphics g, final String text, final int x, final int y, final int width, final int height, final Node node) {
        // Any change of text or measured width restarts the scroll. key must be non-null here, so
        // cinitclone has to run after clears.
        if (Walker.textWidth != node.stringWidth(text) || !Walker.key.equals(text)) {
            Walker.key = text;
            Walker.index = Walker.data[0];
            Walker.textWidth = node.stringWidth(text);
            Walker.ready = (Walker.data[0] != 0);
            Walker.calls = Walker.data[0];
        }
        g.setClip(x, y, width, height);
        // Text wider than the box is shifted left by index. Otherwise it is drawn from the box
        // midpoint, x + width/2.
        if (Walker.textWidth > width) {
            node.drawString(g, text, x - Walker.index, y, Walker.data[0]);
        } else {
            node.drawString(g, text, x + width / Walker.data[1], y, Walker.data[1]);
        }
        Helper.restoreClip(g);
        if (Walker.textWidth > width) {
            // After 50 calls, move one pixel per call until the whole text has passed, then
            // re-enter 30 pixels inside the right edge.
            if (!Walker.ready) {
                Walker.calls += Walker.data[2];
                if (Walker.calls > Walker.data[3] && (Walker.index += Walker.data[2]) >= Walker.textWidth) {
                    Walker.calls = Walker.data[0];
                    Walker.index = -width + Walker.data[4];
                    Walker.ready = (Walker.data[2] != 0);
                }
            } else {
                // Close half the remaining gap each call: with width 100, index goes -70, -55, -33, 0.
                if (Walker.index < 0) {
                    Walker.index += (width + Walker.index) >> Walker.data[2];
                }
                if (Walker.index > 0) {
                    Walker.index = Walker.data[0];
                }
                // Short-circuit: calls only counts once index has settled at 0.
                if (Walker.index == 0 && (Walker.calls += Walker.data[2]) == Walker.data[3]) {
                    Walker.calls = Walker.data[0];
                    Walker.ready = (Walker.data[0] != 0);
                }
            }
        }
    }
    
    public static void load() {
        Walker.index = Walker.data[0];
        Walker.textWidth = Walker.data[0];
        Walker.ready = (Walker.data[0] != 0);
    }
    
    public static void cinitclone() {
        (Walker.data = new int[5])[0] = 0;
        Walker.data[1] = 2;
        Walker.data[2] = 1;
        Walker.data[3] = 50;
        Walker.data[4] = 30;
        Walker.key = "";
    }
    
    public static void clears() {
        Walker.calls = 0;
        Walker.index = 0;
        Walker.data = null;
        Walker.textWidth = 0;
        Walker.key = null;
        Walker.ready = false;
    }
    
    static {
        Static.regClass(85);
        cinitclone();
    }
}
