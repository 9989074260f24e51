/*
 * One shared scale factor, which starts at 1 rather than 0.
 */
package game.taldanex;

public final class Resolution {
    public static int scale = 1;
}
