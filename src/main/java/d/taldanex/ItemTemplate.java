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
    public ItemTemplate(short s,
            byte b, byte b1, String s1, String s2, int i, short s3, short s4, boolean z) {
        code = s;
        mode = b;
        tier = b1;
        title = s1;
        title = TextUtil.convert(title);
        label = s2;
        label = TextUtil.convert(label);
        count = i;
        rank = s3;
        limit = s4;
        enabled = z;
    }
}
