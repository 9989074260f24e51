package taldanex;

import unnamed.Static;

// Draws one line of text clipped to a box. Text wider than the box scrolls out to the left,
// then slides back in from the right and pauses before scrolling again.
public final class HeroStats {

    private static int tickCounter;
    private static int scrollOffset;
    private static int[] values;
    private static int textWidth;
    private static String lastText;
    private static boolean slidingBack;

    static {
        Static.regClass(85);
        cinitclone();
    }

    public static void draw(final Painter g, final String text, int x, final int y, int width, final int height, final GameFont font) {
        // A new string or width restarts from the left with a fresh pause.
        if (HeroStats.textWidth != font.stringWidth(text) || !HeroStats.lastText.equals(text)) {
            HeroStats.lastText = text;
            HeroStats.scrollOffset = HeroStats.values[0];
            HeroStats.textWidth = font.stringWidth(text);
            HeroStats.slidingBack = (HeroStats.values[0] != 0);
            HeroStats.tickCounter = HeroStats.values[0];
        }
        g.setClip(x, y, width, height);
        if (HeroStats.textWidth > width) {
            font.drawString(g, text, x - HeroStats.scrollOffset, y, HeroStats.values[0]);
        }
        else {
            font.drawString(g, text, x + width / HeroStats.values[1], y, HeroStats.values[1]);
        }
        GraphicsHelper.restoreClip(g);
        if (HeroStats.textWidth > width) {
            if (!HeroStats.slidingBack) {
                // wait for the pause to pass, then scroll until the text has left the box
                if ((HeroStats.tickCounter += HeroStats.values[2]) > HeroStats.values[3] && (HeroStats.scrollOffset += HeroStats.values[2]) >= HeroStats.textWidth) {
                    HeroStats.tickCounter = HeroStats.values[0];
                    // Drawn at x - offset, so the text restarts with its left edge 30 px inside
                    // the right edge.
                    HeroStats.scrollOffset = -width + HeroStats.values[4];
                    HeroStats.slidingBack = (HeroStats.values[2] != 0);
                    return;
                }
            }
            else {
                if (HeroStats.scrollOffset < 0) {
                    // Eases in by halving the remaining gap each call (+ binds before >>). Width
                    // 100 from -70: step 15 to -55, then 22 to -33, then 33 to 0.
                    final int step = width + HeroStats.scrollOffset >> HeroStats.values[2];
                    HeroStats.scrollOffset += step;
                }
                // Clamps overshoot so the == 0 check below can pass.
                if (HeroStats.scrollOffset > 0) {
                    HeroStats.scrollOffset = HeroStats.values[0];
                }
                // back at the start: pause again before the next scroll
                if (HeroStats.scrollOffset == 0 && (HeroStats.tickCounter += HeroStats.values[2]) == HeroStats.values[3]) {
                    HeroStats.tickCounter = HeroStats.values[0];
                    HeroStats.slidingBack = (HeroStats.values[0] != 0);
                }
            }
        }
    }

    public static void reset() {
        HeroStats.scrollOffset = HeroStats.values[0];
        HeroStats.tickCounter = HeroStats.values[0];
        HeroStats.slidingBack = (HeroStats.values[0] != 0);
    }

    public static void cinitclone() {
        (HeroStats.values = new int[5])[0] = 0;
        HeroStats.values[1] = 2;
        HeroStats.values[2] = 1;
        HeroStats.values[3] = 50;
        HeroStats.values[4] = 30;
        HeroStats.lastText = "";
    }

    /**
     * Afterwards cinitclone must run before draw or reset is called.
     */
    public static void clears() {
        HeroStats.tickCounter = 0;
        HeroStats.scrollOffset = 0;
        HeroStats.values = null;
        HeroStats.textWidth = 0;
        HeroStats.lastText = null;
        HeroStats.slidingBack = false;
    }
}
