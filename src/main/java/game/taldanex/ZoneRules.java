/*
 * Gives 3 as the locked zone kind, as a fixed value.
 */
package game.taldanex;

public final class ZoneRules {
    public static int getLockedKind() {
        return 3;
    }
}
