/*
 * Holds public settings fields; the label constructor seeds first from a static two-entry code
 * table, which the static initializer fills.
 */
package e.taldanex;

import e.Static;

public final class Settings {
    private static int[] codes;
    public boolean enabled;
    public boolean ready;
    public Handler handler;
    public int first;
    public int second;
    public long startTime;
    public int third;
    public long deadline;
    public String label;

    public Settings(final String label) {
        this.first = Settings.codes[0];
        this.label = label;
        // Overwrites the value just set, so first ends as codes[1], which is 20 after cinitclone.
        this.first = Settings.codes[1];
    }

    public Settings() {
    }

    public static void cinitclone() {
        Settings.codes = new int[2];
        Settings.codes[0] = 70;
        Settings.codes[1] = 20;
    }

    /**
     * Until cinitclone runs again, the label constructor then throws NullPointerException.
     */
    public static void clears() {
        Settings.codes = null;
    }

    static {
        Static.regClass(121);
        cinitclone();
    }
}
