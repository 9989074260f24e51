package b.hud;

// The HUD's font.
public final class Fonts {
    public static app.taldanex.GameFont regular = app.taldanex.GameFont.regular;
}
