package app.taldanex;

import app.Static;

public final class GameRecord {

    public String text;
    public int size;
    public long stamp;
    public long mark;
    public Payload payload;
    public int limit;
    public boolean flag;
    public boolean ready;
    public int code;
    // Values for size, filled in by cinitclone()
    private static int[] defaults;

    static {
        Static.regClass(121);
        cinitclone();
    }

    public GameRecord(String s) {
        size = defaults[0];
        text = s;
        // The second write wins, so size ends as defaults[1], which is 20.
        size = defaults[1];
    }

    public GameRecord() {}

    public static void cinitclone() {
        (defaults = new int[2])[0] = 70;
        defaults[1] = 20;
    }

    /**
     * After this, new GameRecord(String) throws NullPointerException until cinitclone() runs again.
     */
    public static void clears() {
        defaults = null;
    }
}
