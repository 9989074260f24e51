/*
 * Mutable holder of a labelled entry with short codes and long stamp.
 */
package e.taldanex;

public final class Record {
    public String label;
    public short key;
    public long stamp;
    public short code;
    public int count;
    public short level;

    /**
     * Parameter names differ from fields: chance fills count, name fills label, issue fills stamp.
     */
    public Record(int chance,String name, short code, short key, short level, long issue) {
        this.count = chance;
        this.label = name;
        this.code = code;
        this.key = key;
        this.level = level;
        this.stamp = issue;
    }
}
