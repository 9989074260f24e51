/*
 * Pairs an amount with display info looked up by id in the game's gauge-info table, and formats a
 * label from that info's key, a string-table entry and the amount. The constructor reads the
 * static remap table set at class load, so it must run before clears() nulls it.
 */
package c.taldanex;

import c.Static;

// Gauge entry: an amount together with its display info.
public final class Gauge {
    public byte kind;
    private static int[] thresholds;
    public int number;
    public GaugeInfo glyph;

    static {
        Static.regClass(119);
        cinitclone();
    }

    public final String getLabel() {
        return TextUtil.format(this.glyph.key,
                StringTable.get("4B"),
                String.valueOf(this.number));
    }

    public static void cinitclone() {
        (thresholds = new int[5])[0] = 22;
        thresholds[1] = 6;
        thresholds[2] = 1000;
        thresholds[3] = 23;
        thresholds[4] = 7;
    }

    public Gauge() {
    }

    public Gauge(int id, int number) {
        int kind = id;
        int count = number;
        // Ids 22 and 23 are remapped to 6 and 7, with the amount scaled by 1000.
        if (kind == thresholds[0]) {
            kind = thresholds[1];
            count *= thresholds[2];
        }
        // Checked after the first remap; since 6 is not 23, id 22 with amount 5 ends as kind 6,
        // amount 5000, scaled only once.
        if (kind == thresholds[3]) {
            kind = thresholds[4];
            count *= thresholds[2];
        }
        this.number = count;
        this.glyph = GameData.getInstance().gaugeInfos[kind];
    }

    public static void clears() {
        thresholds = null;
    }
}
