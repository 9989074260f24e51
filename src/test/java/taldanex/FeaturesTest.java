package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

import automation.Throttle;
import config.Options;
import core.Loader;
import lib.MidletHarness;
import worker.WorkerThread;

// The switches of the automatic features, ticked by the game loop or run as their own thread.
public class FeaturesTest {
    private static List menu;

    @BeforeClass
    public static void start() throws Exception {
        menu = MidletHarness.start("taldanex.GameMidlet", 1);
    }

    @Test
    public void throttleUsesItem454WhenHpIsLowThenTurnsOffWithoutOne() throws Exception {
        Player player = Player.current();
        player.hp = 10;
        player.maxHp = 100;
        player.mp = 100;
        player.maxMp = 100;
        Options.switchChoice = 0;
        Options.shortNumber = 50;
        Inventory.items.removeAllElements();
        Inventory.items.addElement(new Short((short) 454));
        MidletHarness.choose(menu, "Throttle");
        assertTrue(Throttle.paused);
        for (int i = 0; i < 200 && Throttle.paused; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, Inventory.items.size());
        assertFalse(Throttle.paused);
    }

    @Test
    public void throttleByIntervalWaitsBetweenUses() throws Exception {
        Player.current().interrupted = true;
        Options.switchChoice = 1;
        Options.longNumber = 1000;
        Inventory.items.removeAllElements();
        Inventory.items.addElement(new Short((short) 454));
        Inventory.items.addElement(new Short((short) 454));
        MidletHarness.choose(menu, "Throttle");
        Thread.sleep(400);
        assertEquals(1, Inventory.items.size());
        assertTrue(Options.wasInterrupted);
        MidletHarness.choose(menu, "Throttle");
        assertFalse(Throttle.paused);
    }

    @Test
    public void workerThreadHandsOnTheStepItHadWhenTheStepChanges() throws Exception {
        MidletHarness.choose(menu, "WorkerThread");
        assertTrue(WorkerThread.active);
        GameState.step = 5;
        Thread.sleep(1500);
        assertEquals(0, Dispatcher.getInstance().step);
        assertTrue(WorkerThread.isReady());
        assertFalse(WorkerThread.isReady());
        MidletHarness.choose(menu, "WorkerThread");
        assertFalse(WorkerThread.active);
    }

    @Test
    public void loaderLooksForATargetOnceASecond() throws Exception {
        MidletHarness.choose(menu, "Loader");
        assertTrue(Loader.ready);
        assertTrue(Loader.refresh());
        Thread.sleep(1200);
        assertTrue(Loader.refresh());
        MidletHarness.choose(menu, "Loader");
        assertFalse(Loader.ready);
    }
}
