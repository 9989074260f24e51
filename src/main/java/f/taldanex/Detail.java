/*
 * Plain mutable holder of a label, an Info, a count and four byte fields, with no behaviour.
 */
package f.taldanex;

public final class Detail
{
    public String label;

    public Info info;

    public int count;

    public byte tag;

    public byte level;

    public byte kind;

    public byte flag;
}
