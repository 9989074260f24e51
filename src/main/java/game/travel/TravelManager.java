/*
 * Lets the player pick a destination map, finds the shortest chain of maps to it by breadth-first
 * search over the waypoints table, and hands that chain to game.auto.GameLoop on a new thread. ask
 * opens a numeric box prefilled with the last target; its OK reaches commandAction, which parses
 * the number, calls startTravel and shows travelling as a notice. The waypoints table must be
 * filled before path can find any route.
 */
package game.travel;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import app.taldanex.MainMenu;

import game.auto.GameLoop;
import game.auto.Waypoint;
import game.taldanex.CurrentMap;
import game.taldanex.GameVector;
import game.taldanex.Service;

// Travel between maps: waypoints holds, per map id (Integer), the GameVector of its Waypoints.
public final class TravelManager implements CommandListener {
    public static Hashtable waypoints = new Hashtable();
    public static volatile boolean stopRequested;
    public static volatile boolean travelling;

    public static void moveTo(int x, int y) {
        Service.getInstance().moveTo(x, y);
    }

    // Asks for the map id to travel to, in a numeric text box.
    public static void ask() {
        MainMenu.ask(String.valueOf(GameLoop.targetMapId), 9, TextField.NUMERIC, new TravelManager());
    }

    // Starts the travel to the map id given, if any, and shows whether it goes.
    public void commandAction(Command command, Displayable box) {
        try {
            // A blank or non-numeric entry skips startTravel, so the notice shows travelling as it
            // stood before.
            startTravel(Integer.parseInt(((TextBox) box).getString()));
        } catch (NumberFormatException e) {
        }
        MainMenu.showMessage(String.valueOf(travelling));
    }

    // Plans the shortest path of maps from the current one and walks it (game.auto.GameLoop).
    public static void startTravel(int mapId) {
        int[] path = path(CurrentMap.mapId, mapId);
        if (path == null) {
            travelling = false;
            return;
        }
        GameLoop.mapPath = path;
        GameLoop.targetMapId = mapId;
        travelling = true;
        new Thread(new GameLoop()).start();
    }

    static int[] path(int from, int to) {
        Hashtable previous = new Hashtable();
        Vector queue = new Vector();
        queue.addElement(new Integer(from));
        // The start maps to itself, which marks it visited and is where the walk back below stops.
        previous.put(new Integer(from), new Integer(from));
        // The search stops once the target is reached or the queue is empty; expanding maps in
        // queue order makes the first route found the shortest in hops.
        while (queue.size() > 0 && !previous.containsKey(new Integer(to))) {
            Integer map = (Integer) queue.elementAt(0);
            queue.removeElementAt(0);
            // A map with no entry in waypoints has no exits and is simply dropped from the queue.
            GameVector exits = (GameVector) waypoints.get(map);
            for (int i = 0; exits != null && i < exits.size(); i++) {
                Integer next = new Integer(((Waypoint) exits.elementAt(i)).mapId);
                if (!previous.containsKey(next)) {
                    previous.put(next, map);
                    queue.addElement(next);
                }
            }
        }
        if (!previous.containsKey(new Integer(to))) {
            return null;
        }
        Vector maps = new Vector();
        // Walks back from the target through previous, inserting each map at the front; with exits
        // 1→2 and 2→5, path(1, 5) gives [1, 2, 5], and path(3, 3) gives [3].
        for (Integer map = new Integer(to); ; map = (Integer) previous.get(map)) {
            maps.insertElementAt(map, 0);
            if (map.intValue() == from) {
                break;
            }
        }
        int[] path = new int[maps.size()];
        for (int i = 0; i < path.length; i++) {
            path[i] = ((Integer) maps.elementAt(i)).intValue();
        }
        return path;
    }
}
