/*
 * Two zeroed flags; ModeState.flags refers to this very array, not a copy.
 */
package engine;

public final class ModePresets {
    public static int[] initialFlags = new int[2];

    private ModePresets() {
    }
}
