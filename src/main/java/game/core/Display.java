package game.core;

// Redraws the view.
public final class Display {
    private static final Display display = new Display();
    public int refreshes;

    public static Display getInstance() {
        return display;
    }

    public void refresh() {
        refreshes++;
        b.core.Display.refresh();
    }
}
