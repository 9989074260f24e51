/*
 * Keeps one cipher's key, buffer and range plus counters; the constructor fills defaults from a
 * shared constant table, load replaces them, and run posts an event from mask, top and the clock.
 * The table is built at class load, emptied by clears and refilled by cinitclone.
 */
package e.taldanex;

import e.Static;

public final class Cipher {
    int[] buf;
    int tail;
    public short flag;

    public int seed;
    public int key;
    public int limit;
    public int mask;
    public int shift;
    public int pos;
    public int size;
    public int index;


    public int top;
    public int length;
    public int offset;
    public int bottom;
    public int total;


    // constants used throughout the class, filled once at class initialisation
    static private int table[];

    static {
        Static.regClass('S');
        cinitclone();
    }

    // Fills the constant table
    public static void cinitclone() {

        table = new int[9];

        table[0] = -1;
        // Evaluates to 0, since a value ANDed with its own complement clears every bit; table[8]
        // is likewise 5.
        table[1] = 0x25 & (0x25 ^ -1);
        table[2] = 4;
        table[3] = 1;
        table[4] = 2;
        table[5] = 3;
        table[6] = 0x3C;
        table[7] = 10;
        table[8] = 3 ^ 6;

    }

    // Releases the constant table
    public static void clears() {
        table = null;

    }

    public final void run() {
        // The third argument is top+3, plus 1 when Clock.ticks % 10 exceeds 5; ticks 17 gives
        // top+4.
        Events.post(table[6], mask, top + table[5] + (Clock.ticks % table[7] > table[8] ? table[3] : table[1]), table[3]);
    }

    public final void load(int key, int[] buf, int offset, int length) {

        // A key of zero or below leaves all four fields unchanged.
        if (key > 0) {
            this.key = key;
            this.buf = buf;
            this.offset = offset;
            this.length = length;
        }
    }

    public Cipher() {
        new Bootstrap();

        // key starts at -1, a value load never stores; buf starts as {0,1,2,1}.
        key = table[0];

        offset = table[1];
        length = table[1];

        int[] buf = new int[table[2]];
        buf[table[1]] = table[1];
        buf[table[3]] = table[3];
        buf[table[4]] = table[4];
        buf[table[5]] = table[3];
        this.buf = buf;
        shift = Rng.range(table[1], table[5]);
    }
}
