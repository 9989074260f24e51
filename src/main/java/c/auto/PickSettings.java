package c.auto;

import app.taldanex2.Player;

import java.util.Vector;

// What the automatic pick-up (Cache) takes besides the modes of menu.MenuScreen (c.settings.Options:
// pickMode 0 items not owned, 1 owned ones, 2 the templates in itemIds, 3 any; moveMode 0 walks to
// the item, otherwise moveTo puts the player on it).
public final class PickSettings {
    public static Vector itemIds = new Vector();

    public static void moveTo(int x, int y) {
        Player player = Player.getInstance();
        player.x = x;
        player.y = y;
    }
}
