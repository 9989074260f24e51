/*
 * Holds the shared current mode, starting as IDLE; any code may set it directly.
 */
package core;

public final class Status {
    public static int mode = Mode.IDLE;

    private Status() {
    }
}
