package e.auto;

import app.taldanex4.Player;

import java.util.Vector;

// How Registry picks: mode 0 others' items, 1 mine, 2 those in templateIds, 3 any; walkMode 0 walks, else moves.
public final class AutoPick {
    public static int mode;
    public static int walkMode;
    public static Vector templateIds = new Vector();

    // Moves my character to the point.
    public static void moveTo(int x, int y) {
        Player me = Player.current();
        me.x = me.cx = x;
        me.y = me.cy = y;
    }
}
