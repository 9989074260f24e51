package app.taldanex;

import app.Static;

public final class HeroRecord {

    public String name;
    public int     level;

    public int     mode;
    public int     count;
    public int    limit;
    public int     last;
    public int     step;
    public int     offset;
    public short   flags;
    public int    start;
    public long   total;
    /**
     * Read at each construction, so sizes must be filled by the static block; after clears() this
     * throws NullPointerException.
     */
    public int     color = sizes[0];
    public short   shift;

    static {
        Static.regClass(138);
        cinitclone();
    }

    public HeroRecord(final int pos, final short flags, final String name, final String label, final int el, final short shift) {
        new Marker(Texts.lookup("1E100D2E5E525E100B1D07025E404345071B09"));
        start = pos;
        this.flags = flags;
        this.name = name;
        this.label = label;
        this.shift = shift;
        total = Defaults.TOTAL;
        last = el;
        // A zero or negative el falls back to sizes[0], so last is never below 1 with cinitclone's
        // values.
        if (last <= 0) {
            last = sizes[0];
        }
        count = sizes[1];
        step = sizes[1];
        limit = sizes[2];
        offset = sizes[3];
    }


    private static int[] sizes;
    public static void cinitclone() {
        sizes = new int[4];
        sizes[0] = 1;
        sizes[1] = 0;
        sizes[2] = 4;
        sizes[3] = 6;
    }

    /**
     * Only start, level and mode change; other fields keep constructor values.
     */
    public final void configure(final int pos, final int el, final int mode) {
        start = pos;
        level = el;
        this.mode = mode;
    }
    public String label;
    public static void clears() {
        sizes = null;
    }
}
