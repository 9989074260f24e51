package taldanex;

// Shows a notice of a kind (the notice of Screens, whatever the kind).
public final class Screen {
    public static final Screen instance = new Screen();

    public void showMessage(String text, int kind) {
        Screens.showMessage(text);
    }
}
