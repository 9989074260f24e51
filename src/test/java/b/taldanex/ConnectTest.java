package b.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.taldanex.Packet;
import lib.MidletHarness;
import org.junit.Test;

// The connect watchdog and the message pump of program A.
public class ConnectTest {
    @Test
    public void watchdogCompletesPendingConnect() throws Exception {
        stubs.GameServer server = new stubs.GameServer(0).start();
        MidletHarness.start("app.taldanex.GameMidlet", server.getPort());
        Host host = new Host();
        host.core.host = "127.0.0.1";
        host.core.port = server.getPort();
        host.core.listener = host;
        host.core.pending = host.core.connecting = true;
        Thread watchdog = new Thread(new DelayedStart(host));
        watchdog.start();
        watchdog.interrupt();
        watchdog.join(5000);
        assertTrue(Callbacks.connected && !host.core.pending && !host.core.connecting);
        host.send(new Packet((byte) 7));
        assertEquals(0, server.await(7, 3000));
    }

    @Test
    public void pumpDrainsInArrivalOrderWhileRunning() throws Exception {
        Handler handler = new Handler();
        handler.isRunning = true;
        Worker worker = new Worker(handler);
        Item first = new Item(null);
        Item second = new Item(null);
        worker.addItem(first);
        worker.addItem(second);
        Thread pump = new Thread(worker);
        pump.start();
        Thread.sleep(50);
        assertEquals(0, handler.processed);
        handler.hasTasks = true;
        for (int i = 0; i < 100 && handler.processed < 2; i++) {
            Thread.sleep(10);
        }
        assertTrue(handler.last == second && handler.processed == 2);
        handler.isRunning = false;
        pump.join(1000);
        assertFalse(pump.isAlive());
    }
}
