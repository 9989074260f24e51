package app.taldanex;

import app.Static;

public final class HeroStats {

    public short  code;
    /**
     * Constants read by update and the constructor; cinitclone fills all nine at class load, and
     * after clears they are gone until cinitclone runs again.
     */
    private static int[] table;
    public int hp, index, attack, defense, speed, level, exp, gold, rage, luck;
    int[] cache;
    public int tick;
    public int crit;
    int dodge;
    public int bonus;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public final void update() {
        // The third argument is crit + 3, plus 1 when frames % 10 is above 5 and plus 0 otherwise;
        // for example, frames 17 gives 7 > 5, so crit + 4.
        Hud.draw(table[6], defense,
        			crit + table[5]
                + (GameTimer.frames % table[7] > table[8] ? table[3]: table[1])
        , table[3]);
    }

    public final void setValues(int newIndex, int[] newCache, int newTick, int newLevel) {
        // A zero or negative index leaves all four fields untouched.
        if (newIndex > 0) {
            index = newIndex;
            cache = newCache;
            tick  = newTick;
            level = newLevel;
        }
    }

    public HeroStats() {
        // constructed only for its side effects
        new Loader();
        // Index starts at 0xFFFFFFFF, which is -1.
        index = table[0];
        tick = table[1];
        level = table[1];
        // The cache ends up with length 4, holding 0, 1, 2, 1.
        int[] cache2 = new int[table[2]];
        cache2[table[1]] = table[1];
        cache2[table[3]] = table[3];
        cache2[table[4]] = table[4];
        cache2[table[5]] = table[3];
        cache = cache2;
        speed = Rng.between(table[1], table[5]);
    }

    public static void cinitclone() {
        table = new int[9];
        table[0] = 0xFFFFFFFF;
        table[1] = 0;
        table[2] = 4;
        table[3] = 1;
        table[4] = 2;
        table[5] = 3;
        table[6] = 60;
        table[7] = 10;
        table[8] = 5;
    }

    public static void clears() {
        table = null;
    }
}
