/*
 * Automatically walks the player to the nearest eligible ground item and asks the service to pick
 * it up, paced by the current skill's cooldown. It also keeps two toggle lists: selected skills,
 * and item template ids in AutoPick.templateIds. update() first syncs LastPosition with the
 * world's map and zone. It then checks whether the player can act, scans GameScreen.items for the
 * closest match, and either moves toward it or picks it up. Every method reads the static consts
 * table, which cinitclone() fills when the class loads. After clears() empties that table,
 * update() fails on its first lookup and the failure is swallowed by its catch.
 */
package e.auto;

import e.Static;
import app.taldanex4.Entity;
import app.taldanex4.GameConfig;
import app.taldanex4.GameScreen;
import app.taldanex4.MapItem;
import app.taldanex4.MathUtil;
import app.taldanex4.MoveTarget;
import app.taldanex4.NamedVector;
import app.taldanex4.Player;
import app.taldanex4.Service;
import app.taldanex4.Skill;
import app.taldanex4.Strings;
import app.taldanex4.World;
import e.config.GameSettings;

import java.util.Vector;

public final class Registry {
    // constant table, filled in cinitclone()
    private static int[] consts;
    public static boolean enabled;
    /**
     * Skills chosen through toggleSkill; the empty Vector is created in cinitclone().
     */
    public static Vector selectedSkills;
    public static String label;

    static {
        Static.regClass(21);
        // The consts table must be filled here before any other method runs, because every method
        // reads it.
        cinitclone();
    }

    public static void update() {
        try {
            // LastPosition is refreshed only while the world map id differs from the player's map
            // index plus 21.
            if (World.mapId
                    != Player.current().mapIndex
                    + consts[6]) {
                if (LastPosition.mapId
                        != World.mapId) {
                    LastPosition.mapId = World.mapId;
                }
                if (LastPosition.zoneId
                        != World.zoneId) {
                    LastPosition.zoneId = World.zoneId;
                }
            }
            Skill skill = Player.current().currentSkill;
            // The ternary yields consts[0] (0) only when every condition holds, and consts[8] (1)
            // otherwise, so the body runs only when the player can act. The cooldown needs 100 ms
            // of margin: with a 500 ms cooldown, at least 601 ms must have passed since
            // lastTimeUse.
            if ((!AutoControl.suspended
                    && !GameScreen.locked
                    && Player.current().state
                    != consts[7]
                    && Player.current().hp
                    > 0
                    && !Player.current().isFrozen
                    && !Player.current().isStunned
                    && !Player.current()
                    .isBusy()
                    && System.currentTimeMillis()
                    - skill.lastTimeUse
                    > skill.coolDown
                    + 100L
                    ? consts[0]
                    : consts[8])
                    == 0) {
                // The use time is stamped before the search, so even a tick that only moves the
                // player waits a full cooldown before the next attempt.
                skill.lastTimeUse = System.currentTimeMillis();
                MapItem target = null;
                // The search starts at 9999, and only a strictly smaller distance replaces the
                // best item, so on a tie the earlier item in the list wins.
                int minDistance = consts[9];
                for (int index = consts[0]; index
                        < GameScreen.items.size(); index++) {
                    MapItem item;
                    // Items with status 0 or 1, no amount, or already picked up are skipped.
                    // secondSetting then filters the rest: 0 keeps items that are not mine, 1
                    // keeps my items, 2 keeps listed template ids, and 3 keeps any item.
                    if ((item = (MapItem) GameScreen.items.elementAt(index)).status
                            != 0
                            && item.status
                            != consts[8]
                            && item.amount
                            > 0
                            && !item.pickedUp
                            && (GameSettings.secondSetting
                            == 0
                            && !item.isMine()
                            || GameSettings.secondSetting
                            == consts[8]
                            && item.isMine()
                            || GameSettings.secondSetting
                            == consts[3]
                            && AutoPick.templateIds.contains(item.templateId)
                            || GameSettings.secondSetting
                            == consts[10])) {
                        int distance = MathUtil.distance(item.x,
                                item.y,
                                Player.current().cx,
                                Player.current().cy);
                        if (minDistance > distance) {
                            minDistance = distance;
                            target = item;
                        }
                    }
                }
                if (target != null) {
                    // The item is snapped to its destination coordinates before the player moves
                    // toward it.
                    target.x = target.xTo;
                    target.y = target.yTo;
                    // consts[11] is 1 ^ 5, which is 4.
                    if (target.getTemplate().type
                            == consts[11]) {
                        // For a type-4 item more than 100 pixels away horizontally, the player is
                        // sent to the floor below the item's x instead.
                        if (Math.abs(Player.current().cx
                                - target.x)
                                > consts[12]) {
                            int startX = target.x;
                            int scanY = consts[1];
                            int step = consts[0];
                            int floorY;
                            // step downward in 24-pixel rows until a tile of type 2 is found
                            while (true) {
                                // The scan gives up after 30 rows and uses -1 as the floor y.
                                if (step >= consts[2]) {
                                    floorY = consts[5];
                                    break;
                                }
                                scanY += 24;
                                if (!World.hasTile(startX,
                                        scanY,
                                        consts[3])) {
                                    step++;
                                    continue;
                                }
                                // The found y is rounded down to a multiple of 24. For example, a
                                // tile found at scanY 74 leaves 74 % 24 = 2, giving floorY 72.
                                if (scanY % consts[4]
                                        != 0) {
                                    scanY -= scanY % consts[4];
                                }
                                floorY = scanY;
                                break;
                            }
                            AutoPick.moveTo(startX,
                                    floorY);
                            // This tick only moves the player; a pickup waits for a later call.
                            return;
                        }
                        AutoPick.moveTo(target.x,
                                target.y);
                    } else if (GameSettings.thirdSetting
                            == 0) {
                        Player.current().moveTarget = new MoveTarget(target.x,
                                target.y);
                    } else {
                        AutoPick.moveTo(target.x,
                                target.y);
                    }
                    Player.current().targetItem = target;
                }
                Entity me = Player.current();
                // A pickup is sent only once the player is within 50 units of the item.
                if (MathUtil.distance(me.getX(),
                        me.getY(),
                        target.getX(),
                        target.getY())
                        <= consts[1]) {
                    NamedVector picked;
                    (picked = new NamedVector(""))
                            .addElement(target);
                    // The request carries the chosen item, an empty second list and -1.
                    Service.getInstance()
                            .pickItems(picked,
                            new NamedVector(""),
                            consts[5]);
                    return;
                }
            }
            return;
        } catch (Exception ex) {
            return;
        }
    }

    public static void cinitclone() {
        (consts = new int[13])[0] = 0x5c
                & (0x5c ^ -1);
        consts[1] = 50;
        consts[2] = 30;
        consts[3] = 2;
        consts[4] = 24;
        consts[5] = -1;
        consts[6] = 21;
        consts[7] = 14;
        consts[8] = 1;
        consts[9] = 9999;
        consts[10] = 3;
        consts[11] = 1
                ^ 5;
        consts[12] = 100;
        selectedSkills = new Vector();
    }

    public static void toggleSkill(int index) {
        // GameConfig.altSkills picks the skill array that the index refers to.
        Skill skill = (GameConfig.altSkills
                ? GameScreen.skillsAlt
                : GameScreen.skills)[index];
        // A skill that is already selected is removed, otherwise it is added; either way a message
        // naming the skill is posted.
        if (selectedSkills.contains(skill)) {
            selectedSkills.removeElement(skill);
            GameScreen.info.addInfo(new StringBuffer(Strings.decode(""))
                    .append(skill.template.name)
                    .append(Strings.decode(""))
                    .toString(),
                    consts[0]);
            return;
        }
        selectedSkills.addElement(skill);
        GameScreen.info.addInfo(new StringBuffer(Strings.decode(""))
                .append(skill.template.name)
                .append(Strings.decode(""))
                .toString(),
                consts[0]);
    }

    public static void toggleItem(MapItem item) {
        // Works the same way as toggleSkill, keyed by the item's template id in
        // AutoPick.templateIds, which is the list mode 2 in update() checks.
        if (AutoPick.templateIds.contains(item.templateId)) {
            AutoPick.templateIds.removeElement(item.templateId);
            GameScreen.info.addInfo(new StringBuffer(Strings.decode(""))
                    .append(item.templateId)
                    .append(Strings.decode(""))
                    .toString(),
                    consts[0]);
            return;
        }
        AutoPick.templateIds.addElement(item.templateId);
        GameScreen.info.addInfo(new StringBuffer(Strings.decode(""))
                .append(item.templateId)
                .append(Strings.decode(""))
                .toString(),
                consts[0]);
    }

    public static void clears() {
        // This releases the static state. Later calls to update() return silently, and toggleSkill
        // would fail on the null list.
        consts = null;
        enabled = false;
        selectedSkills = null;
        label = null;
    }
}
