package app.taldanex;

import app.Static;

public final class Ledger {

    private static int pause;
    private static int scroll;
    private static int[] params;
    private static int textWidth;
    private static String lastText;
    private static boolean entering;

    static {
        Static.regClass(85);
        cinitclone();
    }

    public static void update(Node node, String text, int x, int y, int width, int height, Item item) {
        // State restarts whenever the text changes or its width differs from the cached width.
        if (textWidth != item.stringWidth(text) || !lastText.equals(text)) {
            lastText = text;
            scroll = params[0];
            textWidth = item.stringWidth(text);
            entering = params[0] != 0;
            pause = params[0];
        }
        node.apply(x, y, width, height);
        // Text wider than the box is drawn shifted left by scroll; otherwise it is centred at half
        // the width.
        if (textWidth > width) {
            item.drawString(node, text, x - scroll, y, params[0]);
        } else {
            item.drawString(node, text, x + width / params[1], y, params[1]);
        }
        Helper.finish(node);
        if (textWidth > width) {
            if (!entering) {
                // Short-circuit: scroll only advances after pause passes 50, giving a pause first;
                // once scroll reaches textWidth it restarts at 30 minus width.
                if ((pause += params[2]) > params[3] && (scroll += params[2]) >= textWidth) {
                    pause = params[0];
                    scroll = -width + params[4];
                    entering = params[2] != 0;
                    return;
                }
            } else {
                if (scroll < 0) {
                    // Closes half the remaining gap each call; with width 100, scroll goes -70,
                    // -55, -33, 0.
                    int shift = width + scroll >> params[2];
                    scroll += shift;
                }
                // Overshoot is clamped to zero so the pause below can begin.
                if (scroll > 0) {
                    scroll = params[0];
                }
                if (scroll == 0 && (pause += params[2]) == params[3]) {
                    pause = params[0];
                    entering = params[0] != 0;
                }
            }
        }
    }

    public static void sync() {
        scroll = params[0];
        pause = params[0];
        entering = params[0] != 0;
    }

    public static void cinitclone() {
        params = new int[5];
        params[0] = 0;
        params[1] = 2;
        params[2] = 1;
        params[3] = 50;
        params[4] = 30;
        lastText = "";
    }

    /**
     * Leaves params null, so cinitclone must run again before update or sync.
     */
    public static void clears() {
        pause = 0;
        scroll = 0;
        params = null;
        textWidth = 0;
        lastText = null;
        entering = false;
    }

}
