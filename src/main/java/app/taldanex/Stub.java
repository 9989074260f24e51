/*
 * Empty final class with only a no-argument constructor; it holds no state.
 */
package app.taldanex;

public final class Stub {
    public Stub() {
    }
}
