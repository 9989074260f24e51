/*
 * Builds a backdrop that holds a vector of particles, each with the given position, a random
 * value, a stepped value and a random color from an eight-entry table. The constructor reads every
 * size, index and color from the shared static palette, which the static initializer fills.
 */
package app.taldanex;

import app.Static;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public final class Backdrop
{
     Vector items;
    private Random random;
    private static int[] palette;
    private int[] colors;

    public Backdrop() {
    }

    /**
     * Resolves the path through the String class, so a relative path is looked up beside java.lang
     * classes; returns null when no resource matches.
     */
    public static InputStream openResource(final String path) {
        return "".getClass().getResourceAsStream(path);
    }

    public Backdrop(final int x, final int y) {
        random = new Random();
        items = new Vector();
        int[] colors = new int[palette[0]];
        colors[palette[1]] = palette[2];
        colors[palette[3]] = palette[4];
        colors[palette[5]] = palette[6];
        colors[palette[7]] = palette[8];
        colors[palette[9]] = palette[10];
        colors[palette[11]] = palette[12];
        colors[palette[13]] = palette[14];
        colors[palette[15]] = palette[16];
        this.colors = colors;
        // Runs 72 times (palette[17]); the third argument is abs(random % 8) + 3, giving 3 to 10,
        // and the fourth steps by 5, from 0 to 355.
        for (int i = palette[1]; i < palette[17]; ++i) {
            items.addElement(new BackdropParticle(x, y, Math.abs(random.nextInt() % palette[0]) + palette[7], i * palette[11], this.colors[Math.abs(random.nextInt() % this.colors.length)]));
        }
    }

    // Constant table: color count, then index/RGB pairs, then the particle count.
    public static void cinitclone() {
        (palette = new int[18])[0] = 8;
        palette[1] = 0;
        palette[2] = 16711680;
        palette[3] = 1;
        palette[4] = 16776960;
        palette[5] = 2;
        palette[6] = 65280;
        palette[7] = 3;
        palette[8] = (0xFFFFFF & -1);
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
     * After this call the two-argument constructor throws NullPointerException at its first
     * palette read.
     */
    public static void clears() {
        palette = null;
    }

    static {
        Static.regClass(49);
        cinitclone();
    }
}
