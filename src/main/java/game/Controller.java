/*
 * A static-only helper whose refresh redraws through taldanex.Menu's screen.
 */
package game;

public final class Controller {
    private Controller() {
    }

    // Redraws the dialog.
    public static void refresh() {
        taldanex.Menu.screen.refresh();
    }
}
