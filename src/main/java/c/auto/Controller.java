/*
 * Automatically uses consumable items on a tick-based schedule. A set of shared static flags
 * chooses which items are wanted. On each call, update checks every flagged item against an effect
 * id and an item id kept in one shared int table. When the item is found, sendCommand passes its
 * index to Service.useItem; when it is not, that flag is switched off. cinitclone must fill the
 * table before update or sendCommand reads it, and clears turns every flag off and drops the
 * table.
 */
package c.auto;

import c.Static;
import app.taldanex2.EffectManager;
import app.taldanex2.GameCanvas;
import app.taldanex2.ItemHelper;
import app.taldanex2.Message;
import app.taldanex2.Screens;
import app.taldanex2.Service;

public final class Controller {

    /**
     * Each autoItem flag enables one block in update; being static, a flag is shared by the whole
     * program rather than held per instance.
     */
    public static boolean autoItem382;
    public String name;
    public static boolean autoItem385;
    public static boolean autoItem379;
    public static boolean autoItem384;
    public boolean selected;
    /**
     * Indexes 0 and 1 hold the 0 and 1 passed to useItem, 2 holds -1 (the not-found result) and 4
     * holds the 100-tick period; pairs 3/5, 6/7, 8/9, 10/11, 12/13, 14/15 and 16/17 hold each
     * flag's effect id for hasEffect and item id for findItemIndex.
     */
    private static int[] table;
    public static boolean autoItem383;
    public int amount;
    public String info;
    public static boolean autoItem381;
    public static boolean autoItem764;
    public boolean active;

    static {
        Static.regClass(12);
        // Fills table at class load, so update and sendCommand find it populated from the first
        // call.
        cinitclone();
    }

    /**
     * num is narrowed to a byte, so only indexes 0 to 127 arrive unchanged (130 arrives as -126);
     * table[2], -1, is sent as the final short.
     */
    public static void sendCommand(int num) {
        Service.getInstance()
                .useItem(
                        (byte)table[0],
                        (byte)table[1],
                        (byte)num,
                        (short)table[2]
                );
    }

    public static void cinitclone() {
        table = new int[18];
        table[0] = 0;
        table[1] = 1;
        table[2] = -1;
        table[3] = 2754;
        table[4] = 100;
        table[5] = 381;
        table[6] = 2755;
        table[7] = 382;
        table[8] = 2756;
        table[9] = 383;
        table[10] = 2757;
        table[11] = 384;
        table[12] = 2760;
        table[13] = 385;
        table[14] = 7149;
        table[15] = 764;
        table[16] = 2758;
        table[17] = 379;
    }

    // Every 100 ticks, uses each enabled item whose effect is not active;
    // when the item is not found, the option is switched off and an empty message is shown.
    public static void update() {
        // The period check means a use is sent at most once per 100 ticks while the effect is
        // missing, e.g. at tickCount 300 but not at 301 to 399.
        if (autoItem381 && !EffectManager.hasEffect(table[3])) {
            if (GameCanvas.tickCount % table[4] == 0) {
                int num;
                // A result equal to table[2], -1, means the item id table[5] was not found; any
                // other value is used as the index.
                if ((num = ItemHelper.findItemIndex((short)table[5])) != table[2]) {
                    sendCommand(num);
                }
                else {
                    // table[0] is 0, so the flag becomes false; the message then appears only
                    // once, because the outer flag check fails on later ticks.
                    autoItem381 = table[0] != 0;
                    Screens.show(Message.create(""));
                }
            }
        }
        // Same steps as the block above, using table[6] and table[7]; each later block changes
        // only its flag and its table indexes.
        if (autoItem382 && !EffectManager.hasEffect(table[6])) {
            if (GameCanvas.tickCount % table[4] == 0) {
                int num;
                if ((num = ItemHelper.findItemIndex((short)table[7])) != table[2]) {
                    sendCommand(num);
                }
                else {
                    autoItem382 = table[0] != 0;
                    Screens.show(Message.create(""));
                }
            }
        }
        if (autoItem383 && !EffectManager.hasEffect(table[8])) {
            if (GameCanvas.tickCount % table[4] == 0) {
                int num;
                if ((num = ItemHelper.findItemIndex((short)table[9])) != table[2]) {
                    sendCommand(num);
                }
                else {
                    autoItem383 = table[0] != 0;
                    Screens.show(Message.create(""));
                }
            }
        }
        if (autoItem384 && !EffectManager.hasEffect(table[10])) {
            if (GameCanvas.tickCount % table[4] == 0) {
                int num;
                if ((num = ItemHelper.findItemIndex((short)table[11])) != table[2]) {
                    sendCommand(num);
                }
                else {
                    autoItem384 = table[0] != 0;
                    Screens.show(Message.create(""));
                }
            }
        }
        if (autoItem385 && !EffectManager.hasEffect(table[12])) {
            if (GameCanvas.tickCount % table[4] == 0) {
                int num;
                if ((num = ItemHelper.findItemIndex((short)table[13])) != table[2]) {
                    sendCommand(num);
                }
                else {
                    autoItem385 = table[0] != 0;
                    Screens.show(Message.create(""));
                }
            }
        }
        if (autoItem764 && !EffectManager.hasEffect(table[14])) {
            if (GameCanvas.tickCount % table[4] == 0) {
                int num;
                if ((num = ItemHelper.findItemIndex((short)table[15])) != table[2]) {
                    sendCommand(num);
                }
                else {
                    autoItem764 = table[0] != 0;
                    Screens.show(Message.create(""));
                }
            }
        }
        // Last block, for the pair table[16] and table[17]; the blocks run in a fixed order, so
        // several items can be used in the same tick.
        if (autoItem379 && !EffectManager.hasEffect(table[16])) {
            if (GameCanvas.tickCount % table[4] == 0) {
                int num;
                if ((num = ItemHelper.findItemIndex((short)table[17])) != table[2]) {
                    sendCommand(num);
                }
                else {
                    autoItem379 = table[0] != 0;
                    Screens.show(Message.create(""));
                }
            }
        }
    }

    /**
     * After this, update reads no table entry because each block's flag check fails first; table
     * stays null until cinitclone runs again.
     */
    public static void clears() {
        autoItem382 = false;
        autoItem385 = false;
        autoItem379 = false;
        autoItem384 = false;
        table = null;
        autoItem383 = false;
        autoItem381 = false;
        autoItem764 = false;
    }
}
