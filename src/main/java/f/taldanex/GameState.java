/*
 * Holds a game's coins, level, score and board size; the no-argument constructor reads both
 * dimensions from a static one-element array that cinitclone fills with zero at class load, so it
 * must not run after clears.
 */
package f.taldanex;

import f.Static;

public final class GameState {

    static {
        Static.regClass(58);
        cinitclone();
    }

    private static int[] sharedValues;
    public int coins;
    public int height;
    public int level;
    public int score;
    public int width;

    public static void cinitclone() {
        int[] values = new int[1];
        values[0] = 0;
        sharedValues = values;
    }

    public GameState(int w, int h) {
        this.width = w;
        this.height = h;
    }

    // Both dimensions start from the shared default value.
    public GameState() {
        width = sharedValues[0];
        height = sharedValues[0];
    }

    public static void clears() {
        sharedValues = null;
    }
}
