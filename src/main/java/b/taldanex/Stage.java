/*
 * Keeps a two-entry static int table that is built during class initialization, right after
 * registering with Static, and that clears sets back to null.
 */
package b.taldanex;

import b.Static;

public final class Stage extends Sprite {
    public final void draw(Shape shape) {
        Scene scene = Game.scene;
        int frame = Game.frame;
        int time = Counters.time;
        int tick = Game.tick;
        throw null;
    }

    public final void update() {
        throw null;
    }

    public final void select(int index) {
        throw null;
    }

    private static int[] table;
    static {
        Static.regClass(68);
        cinitclone();
    }

    // Fills the lookup table.
    public static void cinitclone() {
        table = new int[2];
        // Both masks are applied to zero, so entry 0 is 0.
        table[0] = (0 & 6) | (0 & -7);
        table[1] = 77;
    }

    public static void clears() {
        table = null;
    }
}
