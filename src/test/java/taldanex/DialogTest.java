package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import lib.MidletHarness;
import stubs.GameServer;

// The text box that InputScreen answers, and the text-input dialog that sends (8000) and closes (8001).
public class DialogTest {
    private static GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new GameServer(0).start();
        MidletHarness.start("taldanex.GameMidlet", server.getPort());
    }

    private static void write(String text) throws Exception {
        MidletHarness.choose((javax.microedition.lcdui.List) Screens.mainMenu, "InputScreen");
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString(text);
        MidletHarness.fire(box, MidletHarness.command(box, 0));
    }

    static void awaitMenu() throws InterruptedException {
        for (int i = 0; i < 500 && MidletHarness.current() != Screens.mainMenu; i++) {
            Thread.sleep(20);
        }
        assertSame(Screens.mainMenu, MidletHarness.current());
    }

    @Test
    public void textBoxGivesTheDialogItsText() throws Exception {
        write("hello");
        awaitMenu();
        assertEquals("hello", Menu.screen.getText());
        assertTrue(Menu.screen.fullScreen);
    }

    @Test
    public void dialogSendsItsTextOnceASecondAndCloses() throws Exception {
        Session session = Session.of(new Game("ann", "pw", 1));
        session.start();
        server.await(Session.LOGIN, 5000);
        while (!session.ready) {
            Thread.sleep(20);
        }
        write("hi");
        MidletHarness.choose((javax.microedition.lcdui.List) Screens.mainMenu, "MessageDispatcher");
        MidletHarness.await(Menu.class);
        MidletHarness.fire(Menu.screen, MidletHarness.command(Menu.screen, 0));
        // UTF "hi", int receiver
        assertEquals(4 + 4, server.await(Session.TEXT, 5000));
        assertEquals("", Menu.screen.getText());
        write("again");
        MidletHarness.fire(Menu.screen, MidletHarness.command(Menu.screen, 0));
        assertEquals("again", Menu.screen.getText());

        MidletHarness.fire(Menu.screen, MidletHarness.command(Menu.screen, 1));
        awaitMenu();
        assertEquals(2, server.received.size());
    }
}
