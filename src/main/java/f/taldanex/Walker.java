package f.taldanex;

import f.Static;

// Draws a single line of text clipped to a box, scrolling it when it is wider than the box
public final class Walker {
    private static int update;
    private static int index;
    private static int[] data;
    private static int base;
    private static String key;
    private static boolean ready;

    public static void update(final Cell ii, final String s, final int i, final int i1, final int i2, final int i3, final Node il) {
        // Any change of text or measured width restarts the scroll. key must be non-null here, so
        // cinitclone has to run after clears.
        if (Walker.base != il.update(s) || !Walker.key.equals(s)) {
            Walker.key = s;
            Walker.index = Walker.data[0];
            Walker.base = il.update(s);
            Walker.ready = (Walker.data[0] != 0);
            Walker.update = Walker.data[0];
        }
        ii.key(i, i1, i2, i3);
        // Text wider than the box is shifted left by index. Otherwise it is drawn from the box
        // midpoint, x + w/2.
        if (Walker.base > i2) {
            il.update(ii, s, i - Walker.index, i1, Walker.data[0]);
        } else {
            il.update(ii, s, i + i2 / Walker.data[1], i1, Walker.data[1]);
        }
        Helper.update(ii);
        if (Walker.base > i2) {
            // After 50 calls, move one pixel per call until the whole text has passed, then
            // re-enter 30 pixels inside the right edge.
            if (!Walker.ready) {
                Walker.update += Walker.data[2];
                if (Walker.update > Walker.data[3] && (Walker.index += Walker.data[2]) >= Walker.base) {
                    Walker.update = Walker.data[0];
                    Walker.index = -i2 + Walker.data[4];
                    Walker.ready = (Walker.data[2] != 0);
                }
            } else {
                // Close half the remaining gap each call: with w=100, index goes -70, -55, -33, 0.
                if (Walker.index < 0) {
                    final int i4 = (i2 + Walker.index) >> Walker.data[2];
                    Walker.index += i4;
                }
                if (Walker.index > 0) {
                    Walker.index = Walker.data[0];
                }
                // Short-circuit: update only counts once index has settled at 0.
                if (Walker.index == 0 && (Walker.update += Walker.data[2]) == Walker.data[3]) {
                    Walker.update = Walker.data[0];
                    Walker.ready = (Walker.data[0] != 0);
                }
            }
        }
    }
    
    public static void load() {
        Walker.index = Walker.data[0];
        Walker.base = Walker.data[0];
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
        Walker.update = 0;
        Walker.index = 0;
        Walker.data = null;
        Walker.base = 0;
        Walker.key = null;
        Walker.ready = false;
    }
    
    static {
        Static.regClass(85);
        cinitclone();
    }
}
