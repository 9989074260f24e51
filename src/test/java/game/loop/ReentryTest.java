package game.loop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import lib.MidletHarness;
import org.junit.Test;

// Program A's re-entry thread (LoopThread), switched on from the main menu once the connection is lost:
// it connects again and shows the game view.
public class ReentryTest {
    @Test
    public void lostConnectionBringsBackTheGameView() throws Exception {
        stubs.GameServer server = new stubs.GameServer(0).start();
        List menu = MidletHarness.start("app.taldanex.GameMidlet", server.getPort());
        MidletHarness.choose(menu, "SocketClient");
        for (int i = 0; i < 250 && b.core.EventHandler.sender == null; i++) {
            Thread.sleep(20);
        }
        // The reader fails on the closed connection: the session is lost.
        b.taldanex.Host lost = b.taldanex.Host.instance;
        lost.core.connection.close();
        MidletHarness.choose(menu, "LoopThread");
        MidletHarness.await(app.taldanex.GameView.class);
        assertEquals(3, b.hud.Game.screenId);
        // It connects again.
        for (int i = 0; i < 250 && !b.taldanex.Host.instance.handler.isRunning; i++) {
            Thread.sleep(20);
        }
        assertNotSame(lost, b.taldanex.Host.instance);
        assertTrue(b.taldanex.Host.instance.handler.isRunning);
        MidletHarness.choose(menu, "LoopThread");
    }
}
