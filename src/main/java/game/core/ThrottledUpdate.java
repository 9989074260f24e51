/*
 * Runs an automatic hunt for the player. ask opens a numeric box, commandAction turns its text
 * into the hunted enemy type and chooses the mode, and each call of update acts on that mode. All
 * state is static, so the listener object made for each question carries none of it. In mode 0 the
 * player steps up and down in place; in mode 1 the player is sent toward the nearest matching
 * enemy.
 */
package game.core;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import app.taldanex.MainMenu;

public final class ThrottledUpdate implements CommandListener {
    // The table of game/tables/GameTables: [0] 1, [3] 0, [5] start distance, [7] dead state,
    // [9] least coordinate, [10]/[11] random offset, [12] step range, [13] step.
    private static int[] CONSTANTS = {1, 2, 7, 0, -1, 9999, 8, 14, 4, 50, -5, 5, 20, 40};
    /**
     * Starts at zero, so the first step in mode 0 is taken at once.
     */
    private static long lastStepTime;
    // Enemy types to hunt (Integer), and the switch of auto-hunt.
    public static java.util.Vector targetTypes = new java.util.Vector();
    public static boolean autoActive;

    // Asks for the enemy type to hunt, in a numeric text box.
    public static void ask() {
        MainMenu.ask("", 9, TextField.NUMERIC, new ThrottledUpdate());
    }

    // Switches auto-hunt on: it hunts the type given, else (an empty box) steps in place.
    public void commandAction(Command command, Displayable box) {
        // Earlier targets are dropped, so only one type is hunted at a time.
        targetTypes.removeAllElements();
        Settings.autoMode = 0;
        try {
            // An empty or non-numeric entry throws before autoMode is set to 1, leaving mode 0
            // with no targets.
            targetTypes.addElement(new Integer(Integer.parseInt(((TextBox) box).getString())));
            Settings.autoMode = 1;
        } catch (NumberFormatException e) {
        }
        // Set to true whether or not parsing worked; the message then shows its string form.
        autoActive = true;
        MainMenu.showMessage(String.valueOf(autoActive));
    }

    public static void update() {
        // Nothing happens while paused, after the level ends, or while the player is dead, busy,
        // locked or attacking.
        if (!GameState.paused
                && !game.taldanex.Level.finished
                && GameWorld.getPlayer().state != CONSTANTS[7]
                && GameWorld.getPlayer().hp > 0
                && !GameWorld.getPlayer().busy
                && !GameWorld.getPlayer().locked
                && !GameWorld.getPlayer().isAttacking()) {
            if (Settings.autoMode == 0) {
                try {
                    // At most one vertical step per second
                    if (System.currentTimeMillis() - lastStepTime >= 1000L) {
                        // Alternates the height: from y equal to baseY the distance 0 is not over
                        // 20, so y drops by 40; a second later the distance 40 is over 20, so y
                        // rises by 40, back to baseY.
                        if (Math.abs(GameWorld.getPlayer().y - GameWorld.getPlayer().baseY) > CONSTANTS[12]) {
                            GameWorld.getPlayer().y += CONSTANTS[13];
                            Controls.getInstance().refresh();
                            lastStepTime = System.currentTimeMillis();
                        } else {
                            GameWorld.getPlayer().y -= CONSTANTS[13];
                            Controls.getInstance().refresh();
                            lastStepTime = System.currentTimeMillis();
                        }
                    }
                } catch (Exception e) {}
            }
            if (Settings.autoMode == CONSTANTS[0]) {
                if (targetTypes.isEmpty()) {
                    // This always yields false, since 0 != 0 is false, so auto-hunt is marked off
                    // when there is nothing to hunt.
                    autoActive = CONSTANTS[3] != 0;
                    game.taldanex.Level.showMessage(game.taldanex.Texts.translate(""), CONSTANTS[3]);
                    return;
                }
                // Find the closest eligible enemy within the starting range
                Enemy nearest = null;
                int nearestDistance = CONSTANTS[5];
                for (int index = CONSTANTS[3]; index < game.taldanex.Level.enemies.size(); index++) {
                    Enemy enemy;
                    // Skips enemies in state 0 or 1, without hp, or dying. Filter 0 also skips
                    // protected enemies, filter 1 allows them, and any other filter value skips
                    // every enemy.
                    if ((enemy = (Enemy) game.taldanex.Level.enemies.elementAt(index)).state != 0
                            && enemy.state != CONSTANTS[0]
                            && enemy.hp > 0
                            && !enemy.dying
                            && (Settings.targetFilter == 0 && !enemy.isProtected()
                                    || Settings.targetFilter == CONSTANTS[0])
                            && targetTypes.contains(enemy.typeId)) {
                        int dist = MathUtil.distance(enemy.x, enemy.y,
                                GameWorld.getPlayer().x, GameWorld.getPlayer().y);
                        // The comparison is strict, so on a tie the earlier enemy in the list is
                        // kept. An enemy at distance 9999 or more is never chosen.
                        if (nearestDistance > dist) {
                            nearestDistance = dist;
                            nearest = enemy;
                        }
                    }
                }
                // Targets at x or y of 50 or less are ignored, and moveTarget then stays as it
                // was.
                if (nearest != null && nearest.x > CONSTANTS[9] && nearest.y > CONSTANTS[9]) {
                    // Only x gets a random offset between -5 and 5; y is the enemy's own.
                    GameWorld.getPlayer().moveTarget = new Waypoint(
                            nearest.x + MathUtil.random(CONSTANTS[10], CONSTANTS[11]), nearest.y);
                }
            }
            return;
        }
    }
}
