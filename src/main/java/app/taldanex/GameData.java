/*
 * Plain mutable record of game state; the one-argument constructor takes its code from a static
 * array that cinitclone fills when the class loads.
 */
package app.taldanex;

import app.Static;

public final class GameData {

    public Item item;
    public long timeout;
    public long stamp;
    public boolean enabled;
    public int score;
    public int code;
    public String title;
    public boolean flag;
    public int level;
    private static int[] values;

    static {
        Static.regClass(121);
        cinitclone();
    }

    public GameData(String s) {
        this.code = values[0];
        this.title = s;
        // the second value overwrites the first
        this.code = values[1];
    }

    public GameData() {
    }

    public static void cinitclone() {
        values = new int[2];
        values[0] = 70;
        values[1] = 20;
    }

    /**
     * After this call, GameData(String) throws NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        values = null;
    }
}
