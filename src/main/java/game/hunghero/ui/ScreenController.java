package game.hunghero.ui;

import app.taldanex.GameMidlet;

// The screens of the re-entry (game.loop.LoopThread): open connects to the game server again,
// show brings back the game view as the numbered screen.
public final class ScreenController {
    public static int mode;

    public static void open() {
        b.taldanex.Host.connect(GameMidlet.instance.getAppProperty("Server-URL"));
    }

    public static void show(int screen, Object data) {
        b.hud.Game.screenId = screen;
        GameMidlet.instance.canvas.applyFullScreen();
        lib.Display.getDisplay(GameMidlet.instance).setCurrent(GameMidlet.instance.canvas);
    }
}
