/*
 * One shared busy flag, false until assigned.
 */
package game.taldanex;

public final class HeroState {
    public static boolean busy;
}
