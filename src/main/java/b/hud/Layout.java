package b.hud;

// Where the HUD line goes; finish lifts the clip.
public final class Layout {
    public static int left;
    public static int bottom;

    public static void finish(View view) {
        view.g.setClip(0, 0, app.taldanex.Screen.width, app.taldanex.Screen.height);
    }
}
