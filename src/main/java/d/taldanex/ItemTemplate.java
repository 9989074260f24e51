package d.taldanex;

import app.taldanex3.TextUtil;

public final class ItemTemplate {
    public short rank;
    public short code;
    public short limit;
    public int count;
    public byte tier;
    public byte mode;
    public String title;
    public String label;
    public boolean enabled;

    /**
     * Arguments arrive as code, mode, tier, title, label, count, rank, limit, enabled, not in
     * field order.
     */
    public ItemTemplate(short code,
            byte mode, byte tier, String title, String label, int count, short rank, short limit, boolean enabled) {
        this.code = code;
        this.mode = mode;
        this.tier = tier;
        this.title = title;
        this.title = TextUtil.convert(this.title);
        this.label = label;
        this.label = TextUtil.convert(this.label);
        this.count = count;
        this.rank = rank;
        this.limit = limit;
        this.enabled = enabled;
    }
}
