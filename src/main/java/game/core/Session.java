/*
 * One shared integer state, zero until assigned.
 */
package game.core;

public final class Session {
    public static int state;
}
