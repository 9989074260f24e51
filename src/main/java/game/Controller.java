package game;

public final class Controller {
    private Controller() {
    }

    // Redraws the dialog.
    public static void refresh() {
        if (taldanex.Menu.screen != null) {
            taldanex.Menu.screen.refresh();
        }
    }
}
