/*
 * Each call to update scans the map's item list for items owned by the player's character or by
 * nobody (owner id -1), pushes those that pass the configured filter onto a ten-slot target stack,
 * then switches to picking mode and works through that stack from the top, sending one pick
 * request per call while the character's state is 1. Once the stack empties, the character walks
 * back to where collecting began unless AutoState is active. All state lives in static fields
 * shared across calls, so cinitclone must fill consts and the arrays before update runs.
 */
package e.auto;

import e.Static;
import app.taldanex4.CharManager;
import app.taldanex4.Service;
import app.taldanex4.StringUtil;
import app.taldanex4.MovePoint;
import app.taldanex4.ItemMap;
import e.settings.Settings;

public final class Decoder {
    public static boolean enabled = false;
    public static boolean picking = false;
    private static int count = 0;
    private static ItemMap[] targets = null;
    private static int[] tries = null;
    private static int returnY = 0;
    private static int returnX = 0;
    /**
     * Holds every number the class compares against; index 7 (10) sizes both arrays and caps
     * count.
     */
    private static int[] consts;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public static void cinitclone() {
        {
            (consts = new int[10])[0] = 0;
            consts[1] = -1;
            consts[2] = 342;
            consts[3] = 343;
            consts[4] = 344;
            consts[5] = 345;
            consts[6] = 1;
            consts[7] = 10;
            consts[8] = 50;
            consts[9] = 48;
            targets = new ItemMap[consts[7]];
            tries = new int[consts[7]];
        }
    }

    public static void update() {
        // The scan stops as soon as picking turns true, so items past that point wait for a later
        // call once the stack is empty again.
        for (int i = consts[0]; !picking
                && i < app.taldanex4.GameMap.itemList.size(); i++) {
            l1: {
                ItemMap item;
                if ((item = (ItemMap) app.taldanex4.GameMap.itemList.elementAt(i)) != null
                        && (item.ownerId == CharManager.myChar().charId
                        || item.ownerId == consts[1])) {
                    l2: {
                        // Mode 0 excludes rather than includes: an id equal to one of consts[2..5]
                        // yields 1 and falls through to the skip at the end of l1, while any other
                        // id yields 0 and breaks out of l2 to be added. A firstOption other than 0
                        // or 1 adds nothing.
                        if (Settings.firstOption == 0) {
                            if ((item.template.id == consts[2]
                                    || item.template.id == consts[3]
                                    || item.template.id == consts[4]
                                    || item.template.id == consts[5]
                                    ? consts[6]
                                    : consts[0]) == 0) {
                                break l2;
                            }
                        }
                        // mode 1: only items whose template id is in the configured list
                        if (Settings.firstOption == consts[6]) {
                            String id = String.valueOf(item.template.id);
                            // The template id is compared as text against each piece; a match sets
                            // i2 to 1 and breaks to the add, while running off the end leaves i2
                            // at 0 and the item is skipped.
                            String[] ids = StringUtil.split(Settings.text, app.taldanex4.Text.get(""));
                            int i1 = consts[0];
                            while (true) {
                                int i2;
                                if (i1 < ids.length) {
                                    if (!id.equals(ids[i1])) {
                                        i1++;
                                        continue;
                                    }
                                    i2 = consts[6];
                                } else {
                                    i2 = consts[0];
                                }
                                if (i2 != 0) {
                                    break l2;
                                }
                                break;
                            }
                        }
                        break l1;
                    }
                    // count is always the next free slot, so the newest target sits on top.
                    targets[count] = item;
                    count += consts[6];
                }
            }
            // Picking starts on the last index if anything was found, or when the stack is full.
            // Example: three items with one match at index 1; at i=2, 3 >= 3 and count is 1, so
            // the start position is saved and picking begins.
            if (i + consts[6] >= app.taldanex4.GameMap.itemList.size()
                    && count != 0
                    || count == consts[7]) {
                returnX = CharManager.myChar().x;
                returnY = CharManager.myChar().y;
                picking = consts[6] != 0;
            }
        }
        if (picking && count > 0) {
            // Only the top entry, count - 1, is handled. Once it is gone from the list, its try
            // counter resets and it is popped.
            if (!app.taldanex4.GameMap.itemList.contains(targets[count - consts[6]])) {
                tries[count - consts[6]] = consts[0];
                count -= consts[6];
            } else {
                // After more than 50 requests, the item is removed from the list, so the next call
                // pops it through the branch above.
                if (tries[count - consts[6]] > consts[8]) {
                    app.taldanex4.GameMap.itemList.removeElement(targets[count - consts[6]]);
                    return;
                }
                if (CharManager.myChar().state == consts[6]) {
                    ItemMap item = targets[count - consts[6]];
                    // Integer straight-line distance, for example dx 30 and dy 40 give 50, which
                    // is over 48 and triggers a move. The pick request below is sent whatever the
                    // distance.
                    if ((int) Math.sqrt((CharManager.myChar().x - item.x)
                            * (CharManager.myChar().x - item.x)
                            + (CharManager.myChar().y - item.y)
                            * (CharManager.myChar().y - item.y))
                            > consts[9]) {
                        if (Settings.secondOption == 0) {
                            CharManager.myChar().target = new MovePoint(targets[count - consts[6]].x,
                                    targets[count - consts[6]].y);
                        } else {
                            PickConfig.moveTo(targets[count - consts[6]].x,
                                    targets[count - consts[6]].y);
                        }
                    }
                    Service.getInstance().pickItem(targets[count - consts[6]].itemId);
                    tries[count - consts[6]] += consts[6];
                }
            }
        }
        // all targets handled: go back to where collecting started
        if (picking && count == 0) {
            // consts[0] is 0, so this sets picking to false.
            picking = consts[0] != 0;
            if (!AutoState.active) {
                PickConfig.moveTo(returnX, returnY);
            }
        }
    }

    /**
     * Nulls consts and both arrays too, so cinitclone has to run again before any further update.
     */
    public static void clears() {
        enabled = false;
        picking = false;
        count = 0;
        targets = null;
        tries = null;
        returnY = 0;
        returnX = 0;
        consts = null;
    }
}
