/*
 * Holds per-instance numeric settings and passes base and an adjusted step to Renderer.configure.
 * Every constant it reads comes from a shared static table that cinitclone fills during class
 * initialization; after clears nulls it, constructing or calling the no-argument configure fails.
 */
package f.taldanex;

import f.Static;
import app.taldanex5.Game;

public final class Calc {
    public short flag;
    private static int[] table;
    public int index;
    public int offset;
    public int count;
    int[] values;
    public int result;
    public int base;
    public int step;
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int bias;
    int limit;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public final void configure() {
        // adds one extra step during the upper half of every ten ticks
        Renderer.configure(table[6], this.base, this.step + table[5] + (Game.tick
                % table[7] > table[8] ? table[3] : table[1]), table[3]);
    }

    public final void configure(int newIndex, int[] newValues, int newOffset, int newCount) {
        // Zero or negative index leaves all four fields unchanged.
        if (newIndex > 0) {
            this.index = newIndex;
            this.values = newValues;
            this.offset = newOffset;
            this.count = newCount;
        }
    }

    public Calc() {
        new Loader();
        // Index starts at -1, offset and count at 0.
        this.index = table[0];
        this.offset = table[1];
        this.count = table[1];
        // Values start as {0, 1, 2, 1}.
        this.values = new int[]{table[1], table[3], table[4], table[3]};
        this.result = Util.pick(table[1], table[5]);
    }

    public static void cinitclone() {
        table = new int[]{-1, 0, 4, 1, 2, 3, 60, 10, 5};
    }

    public static void clears() {
        table = null;
    }
}
