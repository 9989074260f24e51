package app.taldanex;

import app.Static;

public final class HeroInfo {
    public short rank;
    /**
     * base is read from table on every construction, so after clears() a new HeroInfo throws
     * NullPointerException until cinitclone() runs again.
     */
    public int depth, level, margin, score, slot, step, base = table[0], limit, id;
    public long total;
    public String tag, title;
    public short mode;

    public HeroInfo(int id, short rank, String tag, String title, int limit, short mode) {
        new LogEntry(TextCodec.decode("1E100D2E5E525E100B1D07025E404345071B09"));
        this.id = id;
        this.rank = rank;
        this.tag = tag;
        this.title = title;
        this.mode = mode;
        this.total = Globals.now;
        this.limit = limit;
        // A zero or negative limit falls back to table[0], which is 1.
        if (this.limit <= 0) {
            this.limit = table[0];
        }
        this.score = table[1];
        this.step = table[1];
        this.margin = table[2];
        this.slot = table[3];
    }

    public final void update(int id, int depth, int level) {
        this.id = id;
        this.depth = depth;
        this.level = level;
    }

    private static int[] table;
    static {
        Static.regClass(138);
        cinitclone();
    }

    public static void cinitclone() {
        table = new int[4];
        table[0] = 1;
        table[1] = 0;
        table[2] = 4;
        table[3] = 6;
    }

    /**
     * Construction needs table, so create no HeroInfo after this.
     */
    public static void clears() {
        table = null;
    }
}
