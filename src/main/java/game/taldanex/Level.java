package game.taldanex;

import java.util.Vector;

// The level: whether it is over, its enemies (game.core.Enemy) and its message line.
public final class Level {
    public static boolean finished;
    public static Vector enemies = new Vector();

    public static void showMessage(String text, int kind) {
        GameScreen.info.addInfo(text, kind);
    }
}
