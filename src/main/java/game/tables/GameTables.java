/*
 * Keeps shared static game state: a fixed fourteen-entry integer table built once when the class
 * loads, alpha taken from it, a vector, and flag and long fields. Loading registers the class with
 * Static before cinitclone fills the table.
 */
package game.tables;

import game.Static;

import java.util.Vector;

public final class GameTables {
    public static int alpha, beta, gamma, delta;
    public static boolean epsilon;
    private static int[] table;
    private static long zeta;
    public static boolean eta;
    private static Vector theta;
    public static boolean iota, kappa;
    private static long lambda;
    public static boolean mu;

    static {
        Static.regClass(11);
        cinitclone();
    }

    // Fills the lookup table, copies its fifth entry into alpha and creates the shared vector.
    public static void cinitclone() {
        table = new int[14];
        int index = 0;

        table[index++] = 1;
        table[index++] = 2;
        table[index++] = 7;
        table[index++] = 0;
        table[index++] = -1;
        table[index++] = 9999;
        table[index++] = 8;
        table[index++] = 14;
        table[index++] = 4;
        table[index++] = 50;
        table[index++] = -5;
        table[index++] = 5;
        table[index++] = 20;
        table[index++] = 40;

        // Entry four holds -1, so alpha starts at -1.
        alpha = table[4];
        theta = new Vector();
    }
}
