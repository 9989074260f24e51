package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import engine.MessageDispatcher;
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
        // Command 0 accepts the text box and hands its text to the dialog.
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        awaitMenu();
    }

    private static void close() throws Exception {
        MidletHarness.choose((javax.microedition.lcdui.List) Screens.mainMenu, "MessageDispatcher");
        MidletHarness.await(Menu.class);
        // Command 1 closes the dialog.
        MidletHarness.fire(Menu.screen, MidletHarness.command(Menu.screen, 1));
        awaitMenu();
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
        assertEquals("hello", Menu.screen.getText());
        assertTrue(Menu.screen.fullScreen);
    }

    // Closing has the dialog's refresher refresh it, which commits no line (nothing sets the dialog active):
    // closing with a text keeps it; closing with an empty text ends the dialog's ready state.
    @Test
    public void closeWithAnEmptyTextEndsReady() throws Exception {
        write("draft");
        // Setting ready by hand lets the test see whether closing ends it.
        MessageDispatcher.ready = true;
        close();
        assertTrue(MessageDispatcher.ready);
        assertEquals("draft", Menu.screen.getText());
        // Closing with a text commits no line.
        assertTrue(Menu.screen.lines.isEmpty());
        write("");
        close();
        assertFalse(MessageDispatcher.ready);
    }

    @Test
    public void dialogSendsItsTextOnceASecondAndCloses() throws Exception {
        // Runs the login task on this thread, then waits for the server to see the login and for
        // the session to turn ready before the dialog sends.
        new account.LoginTask("ann", "pw", 1).run();
        server.await(Session.LOGIN, 5000);
        while (!Session.current.ready) {
            Thread.sleep(20);
        }
        write("hi");
        MidletHarness.choose((javax.microedition.lcdui.List) Screens.mainMenu, "MessageDispatcher");
        MidletHarness.await(Menu.class);
        MidletHarness.fire(Menu.screen, MidletHarness.command(Menu.screen, 0));
        // UTF "hi", int receiver
        assertEquals(4 + 4, server.await(Session.TEXT, 5000));
        // Sending clears the dialog's text.
        assertEquals("", Menu.screen.getText());
        write("again");
        MidletHarness.fire(Menu.screen, MidletHarness.command(Menu.screen, 0));
        // A send fired right after the first one leaves "again" in the box.
        assertEquals("again", Menu.screen.getText());

        MidletHarness.fire(Menu.screen, MidletHarness.command(Menu.screen, 1));
        awaitMenu();
        // Two messages in all reached the server, so neither the immediate second send nor closing
        // added one.
        assertEquals(2, server.received.size());
    }
}
