/*
 * Walks the player along a route of map ids in maps: for each consecutive pair it finds, in
 * Shared.lookup, the current map's exit leading to the next id, passes its coordinates to
 * Shared.link, and then polls once a second until Player.mapId matches. flags holds the constants
 * 1 and 0, so cinitclone must run before run or ready; the static block does this, and clears
 * undoes it.
 */
package e.travel;

import e.core.Config;
import e.core.Shared;
import e.Static;
import app.taldanex4.EntryList;
import app.taldanex4.GameState;
import app.taldanex4.ZoneInfo;
import app.taldanex4.World;
import app.taldanex4.Hud;
import app.taldanex4.Player;
import app.taldanex4.Popup;

public final class Worker implements Runnable {
    private static int[] flags;
    public static int[] maps;
    public static int pending;


    /**
     * Returns true only outside the home, lobby and restricted zones, and only when none of the
     * busy, paused, loading, waiting or popup states is set.
     */
    public static boolean ready() {
        if (!GameState.getInstance().busy && !Config.paused && !GameState.loading && !GameState.waiting
                && !Popup.visible && World.zone != World.homeZone && World.zone != World.lobbyZone
                && World.zone != ZoneInfo.restrictedZone()) {
            return flags[0] != 0;
        }
        return flags[1] != 0;
    }

    @Override
    public final void run() {
        int i;
        EntryList exits;
        Entry exit;
        i = flags[1];
        // Stops one short of the end because each step pairs maps[i] with maps[i+1], so a route of
        // three ids makes two moves.
        while (i < maps.length - flags[0]) {
            exits = (EntryList) Shared.lookup.get(new Integer(maps[i]));
            for (int i1 = flags[1]; i1 < exits.size(); i1++) {
                exit = (Entry) exits.elementAt(i1);
                if (maps[i + flags[0]] == exit.map) {
                    long movedAt = System.currentTimeMillis();
                    Shared.link(exit.x, exit.y);
                    // wait for the player to arrive, repeating the move every 2 seconds when ready
                    while (Player.mapId != exit.map)
                        if (Shared.cancelled) {
                            Shared.active = flags[1] != 0;
                            Shared.cancelled = flags[1] != 0;
                            return;
                        } else if (Player.mapId != maps[i]) {
                            Shared.fire(pending);
                            return;
                        } else {
                            if (ready() && System.currentTimeMillis() - movedAt >= 2000L) {
                                movedAt = System.currentTimeMillis();
                                Shared.link(exit.x, exit.y);
                            }
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                            }
                        }
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                    }
                    break;
                }
            }
            i++;
        }
        // Also reached when a map has no exit to the next id, since that step is simply skipped.
        Shared.active = flags[1] != 0;
        Hud.instance.post(app.taldanex4.TextUtil.format(""), flags[1]);
    }

    public static void cinitclone() {
        flags = new int[2];
        flags[0] = 1;
        flags[1] = 0;
    }

    public static void clears() {
        flags = null;
        maps = null;
        pending = 0;
    }
    static {
        Static.regClass(33);
        cinitclone();
    }
}
