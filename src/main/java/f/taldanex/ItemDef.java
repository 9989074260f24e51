/*
 * Plain record of one item's id, name, kind, code, level and timestamp, all public and mutable,
 * set together by its one constructor.
 */
package f.taldanex;

public final class ItemDef {
    public int     id;
    public String  name;
    public short   kind;
    public short   code;
    public short   level;
    public long timestamp;

    public ItemDef(final int id, final String name, final short kind, final short code, final short level, final long timestamp) {
        super();
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.code = code;
        this.level = level;
        this.timestamp = timestamp;
    }
}
