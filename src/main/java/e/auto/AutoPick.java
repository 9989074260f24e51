package e.auto;

import app.taldanex4.Player;

import java.util.Vector;

// What Registry picks besides the modes of options.SettingsScreen (e.config.GameSettings: secondSetting
// 0 others' items, 1 mine, 2 those in templateIds, 3 any; thirdSetting 0 walks, else moves).
public final class AutoPick {
    public static Vector templateIds = new Vector();

    // Moves my character to the point.
    public static void moveTo(int x, int y) {
        Player me = Player.current();
        me.x = me.cx = x;
        me.y = me.cy = y;
    }
}
