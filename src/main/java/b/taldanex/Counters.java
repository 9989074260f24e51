/*
 * One shared int time, starting at zero.
 */
package b.taldanex;

public final class Counters {
    public static int time;
}
