/*
 * Checks three rules through static state: the map path search over TravelManager's waypoint
 * table, the pacing of attack cycling driven one Ticker.update at a time, and keyword splitting.
 * The tests write the static tables and fields directly, so values set in one test remain for the
 * others.
 */
package game.travel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.auto.Ticker;
import game.auto.Waypoint;
import game.store.Prefs;
import game.taldanex.Char;
import game.taldanex.GameVector;
import lib.MidletHarness;
import org.junit.Test;

// The rules program A's automatic features rest on: travel's path of maps, attack cycling's delay,
// the split of a keyword list.
public class RulesTest {
    /**
     * Adds a one-way exit from map from to map to, creating that map's exit list on its first
     * exit.
     */
    static void exit(int from, int to) {
        if (!TravelManager.waypoints.containsKey(new Integer(from))) {
            TravelManager.waypoints.put(new Integer(from), new GameVector(""));
        }
        ((GameVector) TravelManager.waypoints.get(new Integer(from))).addElement(new Waypoint(to, 0, 0));
    }

    @Test
    public void travelTakesTheShortestPathOfMapsOrNone() {
        exit(0, 3);
        exit(3, 4);
        exit(4, 2);
        exit(0, 1);
        exit(1, 2);
        // Two routes lead from 0 to 2: 0-3-4-2 takes three steps and 0-1-2 takes two, and the
        // shorter one is returned.
        assertArrayEquals(new int[] {0, 1, 2}, TravelManager.path(0, 2));
        assertArrayEquals(new int[] {0}, TravelManager.path(0, 0));
        // Map 2 has no exits, so no path leads back to 0.
        assertNull(TravelManager.path(2, 0));
    }

    // One pass of attack cycling: whether it attacked.
    static boolean attacks() {
        // Clearing the skill's use time first means a non-zero time afterwards can only come from
        // this update.
        Char.myChar().skill.lastUseTime = 0;
        Ticker.update();
        return Char.myChar().skill.lastUseTime != 0;
    }

    @Test
    public void tickerWaitsASecondOrTheCooldownRuleOrThePrefsTimeout() throws Exception {
        MidletHarness.start("app.taldanex.GameMidlet", 1);
        Char target = new Char();
        target.hp = 1;
        game.taldanex.GameScreen.chars.addElement(target);
        Ticker.toggle(target);
        Char.myChar().skill.range = 10;
        Char.myChar().skill.cooldown = 100;
        assertTrue(attacks());
        Thread.sleep(150);
        // At 150 ms after the first attack it is still too soon, although the skill's 100 ms
        // cooldown has passed.
        assertFalse(attacks());
        Prefs.selected = 1;
        Prefs.timeout = 100;
        // With the first prefs choice selected, the 100 ms timeout sets the wait, so the same
        // moment now allows an attack.
        assertTrue(attacks());
        Prefs.selected = 0;
        Char.myChar().skill.cooldown = 600;
        Thread.sleep(950);
        assertTrue(attacks());
    }

    @Test
    public void keywordListSplitsAtTheSeparatorAndAnEmptyOneHasNone() {
        assertEquals(0, game.core.Strings.split("", ",").length);
        // An empty separator leaves the text whole, as a single part.
        assertArrayEquals(new String[] {"a,b"}, game.core.Strings.split("a,b", ""));
        assertArrayEquals(new String[] {"a", "b"}, game.core.Strings.split("a,b", ","));
    }
}
