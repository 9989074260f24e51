package game.hunghero.ui;

// The screens of the re-entry: open shows the entry screen, show a numbered screen.
public final class ScreenController {
    public static int mode;
    public static int opened;
    public static int shown = -1;

    public static void open() {
        opened++;
    }

    public static void show(int screen, Object data) {
        shown = screen;
    }
}
