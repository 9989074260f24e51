package app.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// Program A's part-1 jobs, tried from its main menu.
public class GameMidletTest {
    static stubs.GameServer server;
    static List menu;

    @BeforeClass
    public static void start() throws Exception {
        server = new stubs.GameServer(0).start();
        menu = MidletHarness.start("app.taldanex.GameMidlet", server.getPort());
    }

    @Test
    public void optionsFormSavesRecordOne() throws Exception {
        MidletHarness.choose(menu, "b.settings.SettingsScreen");
        Form form = (Form) MidletHarness.await(Form.class);
        ((ChoiceGroup) form.get(4)).setSelectedIndex(1, true);
        ((TextField) form.get(5)).setString(" abc ");
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        assertEquals(1, b.data.Config.secondOption);
        DataInputStream in = MidletHarness.record("b.settings.SettingsScreen");
        assertEquals(0, in.readByte());
        assertEquals(1, in.readByte());
        assertEquals("abc", in.readUTF());
    }

    @Test
    public void textBoxAnswerGoesToChatInputAndBackToMenu() throws Exception {
        MidletHarness.choose(menu, "MenuScreen");
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString("hi");
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        assertEquals("hi", b.core.TextInput.getText());
        for (int i = 0; i < 100 && MidletHarness.current() == box; i++) {
            Thread.sleep(20);
        }
        assertTrue(MidletHarness.current() != box);
    }

    @Test
    public void gameViewKeysHoldPanelsAndFramesDraw() throws Exception {
        MidletHarness.choose(menu, "GameView");
        GameView view = (GameView) MidletHarness.await(GameView.class);
        view.leyPressed(javax.microedition.lcdui.Canvas.KEY_NUM1);
        assertTrue(Settings.toggles[0] && view.keys.firstPanel.shown);
        view.leyReleased(javax.microedition.lcdui.Canvas.KEY_NUM1);
        assertTrue(!Settings.toggles[0] && !view.keys.firstPanel.shown);
        b.hud.FrameTimer.panelRight = b.hud.FrameTimer.panelBottom = 10;
        javax.microedition.lcdui.Image frame = javax.microedition.lcdui.Image.createImage(176, 208);
        view.PAINT(frame.getGraphics());
        int[] pixel = new int[1];
        frame.getRGB(pixel, 0, 1, 5, 5, 1, 1);
        assertEquals(0x202040, pixel[0] & 0xFFFFFF);
        assertEquals(Display.screenWidth / 2 - 10, ((b.ui.Expression) view.layout).leftOperand.x);
    }

    @Test
    public void storeBindingWithoutLabelKeepsNoItem() throws Exception {
        MidletHarness.choose(menu, "Store");
        assertEquals("", app.store.Store.instance().text);
        assertTrue(!app.store.Store.instance().ready && app.store.Store.instance().pendingItem == null);
    }

    @Test
    public void connectSendsChatAsFrame() throws Exception {
        MidletHarness.choose(menu, "SocketClient");
        for (int i = 0; i < 250 && b.core.EventHandler.sender == null; i++) {
            Thread.sleep(20);
        }
        assertTrue(b.taldanex.Host.instance.handler.isRunning && !b.taldanex.Host.instance.core.pending);
        b.core.TextInput.setText("hello");
        GameMidlet.instance.canvas.chat.handleMessage(8000, null);
        assertEquals(2 + 2 + 5, server.await(b.core.Sender.CHAT, 3000));
        assertEquals("", b.core.TextInput.getText());
        GameMidlet.instance.canvas.leyPressed(javax.microedition.lcdui.Canvas.KEY_STAR);
        assertTrue(!b.core.TextInput.open && b.core.EventHandler.keyHeld);
    }
}
