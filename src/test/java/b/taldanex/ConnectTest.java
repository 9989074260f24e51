/*
 * Runs program A against a port with no server behind it, then starts a GameServer on that port,
 * and also tests the message pump on its own. The first test checks three things: the game loop
 * keeps ticking while nothing connects, the watchdog clears pending and stops the handler, and a
 * second connect makes a new Host whose handler runs.
 */
package b.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import app.taldanex.Clock;
import game.excerpt.AutoFight;
import lib.MidletHarness;
import org.junit.Test;

// Program A's connect entry with the server down, its 20 s watchdog, and its message pump.
public class ConnectTest {
    @Test
    public void loopRunsOnWithServerDownAndEntryConnectsAgainAfterWatchdogGaveUp() throws Exception {
        stubs.GameServer down = new stubs.GameServer(0);
        int port = down.getPort();
        down.close();
        List menu = MidletHarness.start("app.taldanex.GameMidlet", port);
        MidletHarness.choose(menu, "SocketClient");
        // Host.instance from the refused attempt, kept so it can be told apart from the Host made
        // by the later connect.
        Host refused = Host.instance;
        // The game view's chat input closed empty while nothing is connected.
        b.core.TextInput.setText("");
        app.taldanex.GameMidlet.instance.canvas.chat.handleMessage(8001, null);
        // An attack request from the game loop while nothing is connected.
        game.excerpt.Monster mob = new game.excerpt.Monster();
        mob.status = 2;
        mob.hp = 1;
        game.taldanex.GameScreen.mobs.addElement(mob);
        MidletHarness.choose(menu, "AutoFight");
        for (int i = 0; i < 100 && AutoFight.requested; i++) {
            Thread.sleep(20);
        }
        // Clock.ticks rising over 500 ms shows that the game loop still runs after the refused
        // connect.
        int ticks = Clock.ticks;
        Thread.sleep(500);
        assertTrue(!AutoFight.requested && Clock.ticks > ticks);
        // Waits up to 30 s, longer than the 20 s watchdog, for pending to clear.
        for (int i = 0; i < 300 && refused.core.pending; i++) {
            Thread.sleep(100);
        }
        assertFalse(refused.core.pending || refused.handler.isRunning);
        stubs.GameServer server = new stubs.GameServer(port).start();
        MidletHarness.choose(menu, "SocketClient");
        for (int i = 0; i < 250 && !Host.instance.handler.isRunning; i++) {
            Thread.sleep(20);
        }
        assertTrue(Host.instance != refused && Host.instance.handler.isRunning);
        MidletHarness.choose(menu, "AutoFight");
        assertEquals(16, server.await(game.taldanex.Service.ATTACK, 3000));
    }

    @Test
    public void pumpDrainsOnlyWhenToldAndEndsWithItsHandler() throws Exception {
        Handler handler = new Handler();
        handler.isRunning = true;
        Worker worker = new Worker(handler);
        worker.addItem(new Item(null));
        worker.addItem(new Item(null));
        Thread pump = new Thread(worker);
        pump.start();
        Thread.sleep(50);
        assertEquals(2, Worker.getQueue(worker).size());
        // The queue must stay at 2 while hasTasks is false; setting it lets the pump drain both
        // items within about 1 s.
        handler.hasTasks = true;
        for (int i = 0; i < 100 && Worker.getQueue(worker).size() > 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(0, Worker.getQueue(worker).size());
        // Clearing isRunning must end the pump's run, so the thread stops within the 1 s join.
        handler.isRunning = false;
        pump.join(1000);
        assertFalse(pump.isAlive());
    }
}
