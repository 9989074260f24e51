/*
 * A single shared instance whose refresh delegates to b.core.Display.refresh.
 */
package game.core;

// Redraws the view.
public final class Display {
    private static final Display display = new Display();

    public static Display getInstance() {
        return display;
    }

    public void refresh() {
        b.core.Display.refresh();
    }
}
