/*
 * Holds one mutable record of key, kind, names, level bounds and weight, whose defaults come from
 * a static int table that cinitclone fills when the class loads; clears drops that table, so
 * cinitclone must run again before another instance is built.
 */
package d.taldanex;

import d.Static;
import app.taldanex3.StringDecoder;

public final class TaldaNexData
{
    /**
     * 名称
     */
    public String keyName;
    public String name;
    /**
     * 等级
     */
    public int level;
    /**
     * 最大等级
     */
    public int maxLevel;
    /**
     * 序号
     */
    public int index;
    /**
     * 当前value
     */
    public int key;
    /**
     * 大小
     */
    public int size;
    public int counter;
    /**
     * Evaluated before the constructor body, so table must already be filled; with the current
     * table this is 1.
     */
    public int status = table[0];

    /**
     * 类型
     */
    public short kind;
    /**
     * 权重
     */
    public short weight;
    /**
     * 最后更新时间
     */
    public long filetime;
    public int first;
    public int second;
    private static int[] table;

    public TaldaNexData(int key, short kind, String name, String key0, int maxLevel, short weight) {
        new StringHolder(StringDecoder.decode("1E100D2E5E525E100B1D07025E404345071B09"));
        this.key = key;
        this.kind = kind;
        this.name = name;
        this.keyName = key0;
        this.weight = weight;
        this.filetime = Clock.currentTime;
        this.maxLevel = maxLevel;
        // A maxLevel of zero or less falls back to table[0], so passing -3 gives maxLevel 1.
        if (this.maxLevel <= 0) {
            this.maxLevel = table[0];
        }
        this.level = table[1];
        this.counter = table[1];
        this.index = table[2];
        this.size = table[3];
    }

    /**
     * Replaces only key, first and second; every other field keeps its value.
     */
    public final void set(int key, int l, int d) {
        this.key = key;
        this.first = l;
        this.second = d;
    }

    public static void clears() {
        table = null;
    }

    public static void cinitclone() {
        // Slot order matters: 0 feeds status and the maxLevel fallback, 1 feeds level and counter,
        // 2 feeds index, and 3 feeds size.
        table = new int[4];
        table[0] = 1;
        table[1] = 0;
        table[2] = 4;
        table[3] = 6;
    }

    static {
        Static.regClass(138);
        cinitclone();
    }
}
