/*
 * Keeps a static table of 22 integer defaults, filled when the class loads, and a static flag
 * derived from its first entry. setName resets State.current, stores the name and, only when no
 * engine instance exists, sets the flag from defaults[0] and refreshes Controller if the engine is
 * active.
 */
package game;

public final class SettingsDefaults
        implements taldanex.Module {
    public static int[] defaults;
    public String name;
    public static boolean flagEnabled;

    static {
        // Runs at class load, so defaults is filled before setName reads defaults[0].
        initValues();
    }

    // Fills the table of default option values.
    public static void initValues() {
        // A fresh array is allocated, so calling initValues again discards any changes made to the
        // old entries.
        defaults = new int[22];
        defaults[0] = 1;
        defaults[1] = 0;
        defaults[2] = 500;
        defaults[3] = 2;
        defaults[4] = 8000;
        defaults[5] = 8001;
        defaults[6] = 70;
        defaults[7] = 28;
        defaults[8] = 26;
        defaults[9] = 18;
        defaults[10] = 320;
        defaults[11] = 68;
        defaults[12] = 5;
        defaults[13] = 20;
        defaults[14] = 30;
        defaults[15] = 32;
        defaults[16] = 250;
        defaults[17] = 80;
        defaults[18] = 3;
        defaults[19] = -1;
        defaults[20] = 17;
        defaults[21] = 12;
    }

    public final void setName(String name_) {
        State.current = Resources.initial;
        this.name = name_;
        // Without a running engine instance, fall back to the default flag.
        if (taldanex.Engine.instance == null) {
            // Any nonzero entry counts as enabled; with defaults[0] = 1 the flag becomes true.
            flagEnabled = defaults[0] != 0;
            if (taldanex.Engine.active) {
                Controller.refresh();
            }
        }
    }
}
