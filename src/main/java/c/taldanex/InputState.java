package c.taldanex;

// Keys held since the last step, and the soft buttons.
public final class InputState {
    public static boolean[] pressed = new boolean[16];
    public static boolean anyPressed;
    public static Controls controls = new Controls();

    public static final class Controls {
        public Button primaryButton = new Button();
        public Button secondaryButton = new Button();
        public Button tertiaryButton = new Button();
    }

    // A soft button, pressed until a step takes the press.
    public static final class Button {
        public boolean pressed;
    }
}
