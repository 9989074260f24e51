/*
 * Two integer mode constants, IDLE 0 and ACTIVE 1, used by Status.
 */
package core;

public final class Mode {
    public static final int IDLE = 0;
    public static final int ACTIVE = 1;

    private Mode() {
    }
}
