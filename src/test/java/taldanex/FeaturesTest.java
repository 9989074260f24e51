package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

import automation.Throttle;
import config.Options;
import core.Loader;
import lib.MidletHarness;
import stubs.GameServer;
import worker.WorkerThread;

// The switches of the automatic features, ticked by the game loop or run as their own thread; each shows
// its new state in a notice.
public class FeaturesTest {
    private static GameServer server;
    private static List menu;

    @BeforeClass
    public static void start() throws Exception {
        server = new GameServer(0).start();
        menu = MidletHarness.start("taldanex.GameMidlet", server.getPort());
        new account.LoginTask("ann", "pw", 1).run();
        while (!Session.current.ready) {
            Thread.sleep(20);
        }
    }

    // Picks the switch entry and returns the text of the notice it shows.
    private static String flip(String entry) throws Exception {
        DialogTest.awaitMenu();
        MidletHarness.choose(menu, entry);
        return ((Alert) MidletHarness.await(Alert.class)).getString();
    }

    // The item uses the stand-in received.
    private static int uses() {
        int uses = 0;
        synchronized (server.received) {
            for (int i = 0; i < server.received.size(); i++) {
                uses += ((int[]) server.received.elementAt(i))[0] == Session.USE ? 1 : 0;
            }
        }
        return uses;
    }

    private static void hold454() {
        Inventory.items.removeAllElements();
        Inventory.items.addElement(new Short((short) 1));
        Inventory.items.addElement(new Short((short) 454));
    }

    // Saves the item use options in OptionsScreen, as a user does: by HP/MP percent (0) or by interval (1).
    private static void options(int mode, String percent, String interval) throws Exception {
        javax.microedition.lcdui.Form form = FormsTest.open("OptionsScreen");
        FormsTest.choose(form, 1, mode);
        FormsTest.text(form, 2, percent);
        FormsTest.text(form, 3, interval);
        FormsTest.save(form, "ui.OptionsScreen");
    }

    // Waits up to 2 s for an item use after the given count of them.
    private static void awaitUse(int before) throws InterruptedException {
        for (int i = 0; i < 100 && uses() == before; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void throttleUsesItem454OnlyWhenHpIsLowThenTurnsOffWithoutOne() throws Exception {
        Player player = Player.current();
        player.hp = 45;
        player.maxHp = 100;
        player.mp = 45;
        player.maxMp = 100;
        options(0, "40", "10000");
        hold454();
        int before = uses();
        assertEquals("true", flip("Throttle"));
        // HP and MP above the percent: nothing is used
        Thread.sleep(500);
        assertEquals(before, uses());
        player.hp = 10;
        awaitUse(before);
        assertEquals(before + 1, uses());
        // byte slot
        assertEquals(1, server.await(Session.USE, 5000));
        Inventory.items.removeElementAt(1);
        for (int i = 0; i < 200 && Throttle.active; i++) {
            Thread.sleep(20);
        }
        assertFalse(Throttle.active);
    }

    @Test
    public void throttleByIntervalWaitsBetweenUses() throws Exception {
        Player.current().interrupted = true;
        options(1, "40", "1000");
        hold454();
        int before = uses();
        assertEquals("true", flip("Throttle"));
        awaitUse(before);
        Thread.sleep(500);
        assertEquals(before + 1, uses());
        assertTrue(Options.wasInterrupted);
        assertEquals("false", flip("Throttle"));
    }

    @Test
    public void workerThreadHandsOnTheStepItHadWhenTheStepChanges() throws Exception {
        assertEquals("true", flip("WorkerThread"));
        GameState.step = 5;
        Thread.sleep(1500);
        assertEquals(0, Dispatcher.getInstance().step);
        assertTrue(WorkerThread.isReady());
        assertFalse(WorkerThread.isReady());
        assertEquals("false", flip("WorkerThread"));
    }

    // Once a second the finder searches the actors and keeps what it found as the target: no one, while
    // the name prefixes it rejects are hidden (empty). An actor whose name is empty is passed over.
    @Test
    public void loaderSearchesOnceASecondAndKeepsWhatItFound() throws Exception {
        Actor unnamed = new Actor();
        unnamed.name = new String();
        Game.actors.addElement(unnamed);
        Actor actor = new Actor();
        actor.name = "Bob";
        Game.actors.addElement(actor);
        Game.target = actor;
        assertEquals("true", flip("Loader"));
        Thread.sleep(500);
        assertSame(actor, Game.target);
        Thread.sleep(1000);
        assertNull(Game.target);
        assertEquals("false", flip("Loader"));
    }
}
