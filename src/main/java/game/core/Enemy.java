/*
 * A plain mutable record of one enemy, with every field zero or false until assigned.
 */
package game.core;

// An enemy of the level.
public final class Enemy {
    public int state;
    public int hp;
    public boolean dying;
    public boolean protectedFlag;
    public int typeId;
    public int x;
    public int y;

    /**
     * Reports only protectedFlag; no other field affects the answer.
     */
    public boolean isProtected() {
        return protectedFlag;
    }
}
