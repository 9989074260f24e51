/*
 * Mutable record of start, end, length, name, kind, a string table and text.
 */
package app.taldanex;

public final class Descriptor
{
    public int        start;
    public int        end;
    public int        length;
    public String     name;
    public int        kind;
    public String[][] table;
    public String text;
}
