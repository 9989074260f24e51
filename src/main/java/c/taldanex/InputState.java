package c.taldanex;

// Keys held since the last step, and the soft buttons.
public final class InputState {
    public static boolean[] pressed = new boolean[16];
    public static boolean anyPressed;
    public static Controls controls = new Controls();

    public static final class Controls {
        public Slot primaryButton = new Slot();
        public Slot secondaryButton = new Slot();
        public Slot tertiaryButton = new Slot();
    }
}
