package e.core;

import app.taldanex4.Player;
import e.auto.AutoPick;
import e.travel.Entry;
import e.travel.Worker;

import java.util.Hashtable;
import java.util.Vector;

// Travel: the ways out of each map, and the travel that runs.
public final class Shared {
    // Map id (Integer) to its ways out (EntryList of Entry).
    public static Hashtable lookup = new Hashtable();
    public static boolean active;
    public static boolean cancelled;

    // Walks to a way out.
    public static void link(int x, int y) {
        AutoPick.moveTo(x, y);
    }

    // Plans the maps from the player's map to the target and starts travelling.
    public static void fire(int target) {
        Integer start = new Integer(Player.mapId);
        Hashtable from = new Hashtable();
        Vector queue = new Vector();
        from.put(start, start);
        queue.addElement(start);
        for (int i = 0; i < queue.size(); i++) {
            Vector exits = (Vector) lookup.get(queue.elementAt(i));
            for (int j = 0; exits != null && j < exits.size(); j++) {
                Integer next = new Integer(((Entry) exits.elementAt(j)).map);
                if (!from.containsKey(next)) {
                    from.put(next, queue.elementAt(i));
                    queue.addElement(next);
                }
            }
        }
        Vector path = new Vector();
        for (Integer at = new Integer(target); from.containsKey(at) && !at.equals(start); at = (Integer) from.get(at)) {
            path.insertElementAt(at, 0);
        }
        path.insertElementAt(start, 0);
        int[] maps = new int[path.size()];
        for (int i = 0; i < maps.length; i++) {
            maps[i] = ((Integer) path.elementAt(i)).intValue();
        }
        Worker.maps = maps;
        Worker.pending = target;
        cancelled = false;
        active = true;
        new Thread(new Worker()).start();
    }
}
