/*
 * Drives program A's midlet through entries of its main menu and checks static fields, saved
 * records and the requests the local GameServer receives. The midlet and the server are started
 * once for all tests. key injects keypad events and blocks until the display has run them, and
 * awaitMenu waits for the menu list to return, so one step can safely follow the last. All tests
 * share one midlet and its static fields, so values one test sets are still there in the next.
 */
package app.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// Program A's jobs of app and b, tried from its main menu.
public class GameMidletTest {
    /**
     * Built with 0 and then asked for getPort; that port is the one the midlet is started with.
     */
    static stubs.GameServer server;
    static List menu;

    @BeforeClass
    public static void start() throws Exception {
        server = new stubs.GameServer(0).start();
        menu = MidletHarness.start("app.taldanex.GameMidlet", server.getPort());
    }

    // Presses or releases a key on the screen shown, as the keypad does, and waits until it is handled.
    static void key(int code, boolean down) throws Exception {
        // The display access of the running midlet, reached through the emulator's bridge; its key
        // calls act on whatever screen is current.
        org.microemu.DisplayAccess keypad = org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess();
        if (down) {
            keypad.keyPressed(code);
        } else {
            keypad.keyReleased(code);
        }
        final CountDownLatch handled = new CountDownLatch(1);
        // callSerially queues the runnable on the display; the latch drops when it runs, and the
        // test fails if that takes more than 5 s.
        keypad.getDisplay().callSerially(new Runnable() {
            public void run() {
                handled.countDown();
            }
        });
        assertTrue(handled.await(5, TimeUnit.SECONDS));
    }

    static void awaitMenu() throws Exception {
        // Polls up to 250 times at 20 ms, about 5 s, comparing the current screen with menu by
        // identity.
        for (int i = 0; i < 250 && MidletHarness.current() != menu; i++) {
            Thread.sleep(20);
        }
        assertTrue(MidletHarness.current() == menu);
    }

    @Test
    public void optionsFormSavesRecordOne() throws Exception {
        MidletHarness.choose(menu, "b.settings.SettingsScreen");
        Form form = (Form) MidletHarness.await(Form.class);
        ((ChoiceGroup) form.get(4)).setSelectedIndex(1, true);
        ((TextField) form.get(5)).setString(" abc ");
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        assertEquals(1, b.data.Config.secondOption);
        // The test expects the saved record to hold two bytes, 0 then 1, and the text typed as "
        // abc " stored as abc without its spaces.
        DataInputStream in = MidletHarness.record("b.settings.SettingsScreen");
        assertEquals(0, in.readByte());
        assertEquals(1, in.readByte());
        assertEquals("abc", in.readUTF());
    }

    @Test
    public void settingsFormShowsItsSavedChoicesSoSavingUnchangedKeepsThem() throws Exception {
        // Picks each group's second entry and saves, then opens the form again and saves it unchanged.
        for (int pass = 0; pass < 2; pass++) {
            MidletHarness.choose(menu, "b.settings.SettingsScreen");
            Form form = (Form) MidletHarness.await(Form.class);
            // The pass == 0 check in the loop condition skips the whole loop on the second pass,
            // so the form is saved as it opened.
            for (int i = 0; pass == 0 && i < form.size(); i++) {
                if (form.get(i) instanceof ChoiceGroup) {
                    ((ChoiceGroup) form.get(i)).setSelectedIndex(1, true);
                }
            }
            MidletHarness.fire(form, MidletHarness.command(form, 0));
            MidletHarness.await(Alert.class);
            awaitMenu();
        }
        DataInputStream in = MidletHarness.record("b.settings.SettingsScreen");
        // && stops after the first byte if it is not 1, so the test passes only if both bytes are
        // 1.
        assertTrue(in.readByte() == 1 && in.readByte() == 1);
    }

    @Test
    public void lineTypedInTextBoxGoesOutOnFireAndStarClosesTheInputOnceConnected() throws Exception {
        MidletHarness.choose(menu, "SocketClient");
        // Waits up to about 5 s for the connect entry to set EventHandler.sender before any text
        // is typed.
        for (int i = 0; i < 250 && b.core.EventHandler.sender == null; i++) {
            Thread.sleep(20);
        }
        MidletHarness.choose(menu, "MenuScreen");
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString("hello");
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        assertEquals("hello", b.core.TextInput.getText());
        awaitMenu();
        MidletHarness.choose(menu, "GameView");
        GameView view = (GameView) MidletHarness.await(GameView.class);
        key(view.getKeyCode(Canvas.FIRE), true);
        // Pressing FIRE on the game view must send a CHAT request that the server reports within
        // 3000 ms, and must leave TextInput empty.
        assertEquals(2 + 2 + 5, server.await(b.core.Sender.CHAT, 3000));
        assertEquals("", b.core.TextInput.getText());
        b.core.TextInput.setText("x");
        key(Canvas.KEY_STAR, true);
        assertEquals("", b.core.TextInput.getText());
    }

    @Test
    public void panelKeyHoldsItsPanelOnlyWhileDownAndSoftKeyGoesBack() throws Exception {
        MidletHarness.choose(menu, "GameView");
        MidletHarness.await(GameView.class);
        // Key 1 stays down while 0 goes down and up; with 1 still held the test expects toggles[0]
        // and keyPressed set, and both cleared once 1 is released.
        key(Canvas.KEY_NUM1, true);
        key(Canvas.KEY_NUM0, true);
        key(Canvas.KEY_NUM0, false);
        assertTrue(Settings.toggles[0] && Settings.keyPressed);
        key(Canvas.KEY_NUM1, false);
        assertFalse(Settings.toggles[0] || Settings.keyPressed);
        key(-7, true);
        awaitMenu();
    }

    @Test
    public void storeEntryBindsWithThePlainWeight() throws Exception {
        // Starts from the secondary weight, so the check below shows that choosing Store set
        // pendingWeight to primary.
        app.store.FontWeight.pendingWeight = app.store.FontSet.secondary;
        MidletHarness.choose(menu, "Store");
        assertEquals(app.store.FontSet.primary, app.store.FontWeight.pendingWeight);
        assertEquals("", app.store.Store.instance().text);
        MidletHarness.await(Alert.class);
    }
}
