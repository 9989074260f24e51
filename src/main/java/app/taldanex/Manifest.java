/*
 * Holds public mutable ints, a name and a two-dimensional string array.
 */
package app.taldanex;

public final class
Manifest {
    public int    version;
    public int              size;
    public int flags;
    public String  name;
    public int count;
    public String[][]
    rows;
}
