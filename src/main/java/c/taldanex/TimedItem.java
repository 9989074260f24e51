/*
 * Keeps a titled item's size, timing and flag fields, and a shared two-entry limits table that
 * class loading fills and the titled constructor reads for the width.
 */
package c.taldanex;

import c.Static;

public final class TimedItem {
    private static int[] limits;

    public String title;

    public Handler handler;

    public long lastUpdate;

    public long deadline;

    public int width;

    public int height;

    public boolean enabled;

    public int count;

    public boolean visible;

    static {
        Static.regClass(121);
        cinitclone();
    }

    /**
     * Leaves width at 20, taken from limits[1]. After clears it throws NullPointerException until
     * cinitclone runs again.
     */
    public TimedItem(String s) {
        width = limits[0];
        title = s;
        // The second limit overwrites the first one.
        width = limits[1];
    }

    public TimedItem() {
    }

    public static void cinitclone() {
        int[] values = new int[0x2];
        values[0x0] = 0x46;
        values[0x1] = 0x14;
        limits = values;
    }

    // Releases the shared limits table.
    public static void clears() {
        limits = null;
    }
}
