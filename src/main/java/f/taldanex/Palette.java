/*
 * Builds 72 particles for a screen of the given size, each with a colour drawn from an eight-entry
 * table. The static initializer fills that table, and the two-argument constructor reads it, so it
 * must run before clears() drops the table.
 */
package f.taldanex;

import f.Static;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public final class Palette {

    Vector entries;

    // Constant table: color count, then (slot, RGB) pairs, then the number of entries to create.
    private static int[] palette;

    private Random random;
    private int[] colors;

    static {
        Static.regClass(49);
        cinitclone();
    }

    public Palette() {
    }

    /**
     * Resolving through String's class means a name without a leading slash is looked up relative
     * to that class's package.
     */
    public static InputStream getResourceStream(String resName) {
        return "".getClass().getResourceAsStream(resName);
    }

    public Palette(final int screenWidth, final int screenHeight) {
        random = new Random();
        entries = new Vector();
        // Entries 1 to 16 are (slot, colour) pairs filling slots 0 to 7.
        int[] colorsQueue = new int[palette[0]];
        colorsQueue[palette[1]] = palette[2];
        colorsQueue[palette[3]] = palette[4];
        colorsQueue[palette[5]] = palette[6];
        colorsQueue[palette[7]] = palette[8];
        colorsQueue[palette[9]] = palette[10];
        colorsQueue[palette[11]] = palette[12];
        colorsQueue[palette[13]] = palette[14];
        colorsQueue[palette[15]] = palette[16];
        colors = colorsQueue;
        // Loops from 0 to 71; the fourth argument steps by 5, so particle 3 gets 15.
        for (int i = palette[1]; i < palette[17]; i++) {
            // The remainder lies in -7..7, so abs(...) + 3 gives 3 to 10.
            entries.addElement(new Particle(screenWidth, screenHeight, Math.abs(random.nextInt() % palette[0]) + palette[7], i * palette[11], colors[Math.abs(random.nextInt() % colors.length)]));
        }
    }

    public static void cinitclone() {
        palette = new int[18];
        palette[0] = 8;
        palette[1] = 0;
        palette[2] = 16711680;
        palette[3] = 1;
        palette[4] = 16776960;
        palette[5] = 2;
        palette[6] = 65280;
        palette[7] = 3;
        palette[8] = 0xffffff;
        palette[9] = 4;
        palette[10] = 255;
        palette[11] = 5;
        palette[12] = 65535;
        palette[13] = 6;
        palette[14] = 15790320;
        palette[15] = 7;
        palette[16] = 12632256;
        palette[17] = 72;
    }

    /**
     * Until cinitclone() runs again, the two-argument constructor throws NullPointerException.
     */
    public static void clears() {
        palette = null;
    }
}
