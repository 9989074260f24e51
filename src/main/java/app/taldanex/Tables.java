/*
 * Holds shared static arrays that the static initializer registers and sizes together; cinitclone
 * allocates each one at the length stored in dimension, and clears drops every reference, leaving
 * all of them null until cinitclone runs again.
 */
package app.taldanex;

import app.Static;

public final class Tables
{
    public static int[][]matrix;
    public static int[] sizes;
	public static Node[]nodes;
    public static int[]counts;
    public static int[][]grid;
    public static int[]offsets;
    public static int[]lengths;
    // Holds the common length used for every table below.
    private static int[]dimension;
    
    public Tables() {
    }
    
    public static void cinitclone() {
        (Tables.dimension = new int[1])[0] = 3;
        Tables.sizes = new int[Tables.dimension[0]];
        Tables.counts = new int[Tables.dimension[0]];
        Tables.offsets = new int[Tables.dimension[0]];
        Tables.lengths = new int[Tables.dimension[0]];
        Tables.grid = new int[Tables.dimension[0]][];
        Tables.matrix = new int[Tables.dimension[0]][];
        Tables.nodes = new Node[Tables.dimension[0]];
    }
    
    public static void clears() {
        Tables.grid = null;
        Tables.nodes = null;
        Tables.offsets = null;
        Tables.lengths = null;
        Tables.counts = null;
        Tables.sizes = null;
        Tables.matrix = null;
        Tables.dimension = null;
    }
    
    static {
        Static.regClass(113);
        cinitclone();
    }
}
