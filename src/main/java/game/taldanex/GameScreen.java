package game.taldanex;

import java.util.Vector;

// The game screen: its message lines, the mobs (game.excerpt.Monster) and the characters shown.
public final class GameScreen {
    public static final Info notifier = new Info();
    public static final Info info = notifier;
    public static Vector mobs = new Vector();
    public static Vector chars = new Vector();

    public static Char findChar(int charId) {
        for (int i = 0; i < chars.size(); i++) {
            if (((Char) chars.elementAt(i)).charId == charId) {
                return (Char) chars.elementAt(i);
            }
        }
        return null;
    }

    public static Char findCharById(int charId) {
        return findChar(charId);
    }

    // The screen's messages: each is shown as program A's notice.
    public static final class Info {
        public void addInfo(String text, int kind) {
            app.taldanex.MainMenu.showMessage(text);
        }

        public void show(String text, int kind) {
            addInfo(text, kind);
        }
    }
}
