package app.taldanex;

import app.Static;

public final class Ledger {

    private static int keyIndex;
    private static int scratch;
    private static int[] params;
    private static int limit;
    private static String name;
    private static boolean flag;

    static {
        Static.regClass(85);
        cinitclone();
    }

    public static void update(Node node, String key, int start, int count, int span, int step, Item item) {
        // State restarts whenever the key changes or its looked-up value differs from the cached
        // limit.
        if (limit != item.lookup(key) || !name.equals(key)) {
            name = key;
            scratch = params[0];
            limit = item.lookup(key);
            flag = params[0] != 0;
            keyIndex = params[0];
        }
        node.apply(start, count, span, step);
        // Content wider than the span is drawn shifted left by scratch; otherwise it is centred at
        // half the span.
        if (limit > span) {
            item.place(node, key, start - scratch, count, params[0]);
        } else {
            item.place(node, key, start + span / params[1], count, params[1]);
        }
        Helper.finish(node);
        if (limit > span) {
            if (!flag) {
                // Short-circuit: scratch only advances after keyIndex passes 50, giving a pause
                // first; once scratch reaches limit it restarts at 30 minus span.
                if ((keyIndex += params[2]) > params[3] && (scratch += params[2]) >= limit) {
                    keyIndex = params[0];
                    scratch = -span + params[4];
                    flag = params[2] != 0;
                    return;
                }
            } else {
                if (scratch < 0) {
                    // Closes half the remaining gap each call; with span 100, scratch goes -70,
                    // -55, -33, 0.
                    int shift = span + scratch >> params[2];
                    scratch += shift;
                }
                // Overshoot is clamped to zero so the pause below can begin.
                if (scratch > 0) {
                    scratch = params[0];
                }
                if (scratch == 0 && (keyIndex += params[2]) == params[3]) {
                    keyIndex = params[0];
                    flag = params[0] != 0;
                }
            }
        }
    }

    public static void sync() {
        scratch = params[0];
        keyIndex = params[0];
        flag = params[0] != 0;
    }

    public static void cinitclone() {
        params = new int[5];
        params[0] = 0;
        params[1] = 2;
        params[2] = 1;
        params[3] = 50;
        params[4] = 30;
        name = "";
    }

    /**
     * Leaves params null, so cinitclone must run again before update or sync.
     */
    public static void clears() {
        keyIndex = 0;
        scratch = 0;
        params = null;
        limit = 0;
        name = null;
        flag = false;
    }

}
