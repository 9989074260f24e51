package engine;

// The key mode flags of the dialog.
public final class ModeState {
    public static int[] flags = ModePresets.initialFlags;

    private ModeState() {
    }
}
