package c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import app.taldanex2.GameScreen;
import app.taldanex2.Hero;
import app.taldanex2.Inventory;
import app.taldanex2.Item;
import app.taldanex2.Limits;
import app.taldanex2.Player;
import app.taldanex2.Skill;
import app.taldanex2.Template;
import app.taldanex2.World;
import c.auto.AutoControl;
import c.auto.Controller;
import c.ui.Delays;
import c.ui.GameView;
import lib.MidletHarness;
import stubs.GameServer;

// Program C's screens and the switches of its automatic features, with the connection to the
// game-server stand-in: each request reaches it as a frame (command, payload length).
public class FeaturesTest {
    private static final int PICK = 1, USE_ITEM = 2, CHAT = 3, UPDATE = 5;
    private static List menu;
    private static GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new GameServer(0).start();
        menu = MidletHarness.start("app.taldanex2.GameMidlet", server.getPort());
        MidletHarness.choose(menu, "Connect");
    }

    private static int frames(int command, int length) {
        int count = 0;
        synchronized (server.received) {
            for (int i = 0; i < server.received.size(); i++) {
                int[] frame = (int[]) server.received.elementAt(i);
                if (frame[0] == command && (length < 0 || frame[1] == length)) count++;
            }
        }
        return count;
    }

    // Waits up to 10 s for more frames of the command (and length, unless -1) than before.
    private static void awaitFrame(int command, int length, int before) throws InterruptedException {
        for (int i = 0; i < 500 && frames(command, length) <= before; i++) Thread.sleep(20);
        assertTrue("no frame " + command + " of length " + length, frames(command, length) > before);
    }

    @Test
    public void textBoxSendsTheTypedTextAsChat() throws Exception {
        MidletHarness.choose(menu, "InputHandler");
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString("hi");
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        MidletHarness.await(GameScreen.class);
        awaitFrame(CHAT, 2 + 2, 0);
    }

    @Test
    public void controllerUsesBuffItemsAndDropsTheMissingOnes() throws Exception {
        Inventory.slots.addElement(new Short((short) 381));
        int before = frames(USE_ITEM, 5);
        MidletHarness.choose(menu, "Controller");
        awaitFrame(USE_ITEM, 5, before);
        assertTrue(Controller.autoItem381);
        assertFalse(Controller.autoItem382);
        MidletHarness.choose(menu, "Controller");
        assertFalse(Controller.autoItem381);
    }

    @Test
    public void launcherUsesAPotionWhenHpIsLow() throws Exception {
        Inventory.slots.addElement(new Short((short) 454));
        Hero.current().hp = 10;
        Hero.current().maxHp = 100;
        c.settings.Settings.mode = 0;
        c.settings.Settings.width = 50;
        int before = frames(USE_ITEM, 5);
        MidletHarness.choose(menu, "Launcher");
        awaitFrame(USE_ITEM, 5, before);
        MidletHarness.choose(menu, "Launcher");
    }

    @Test
    public void loaderSendsTheChatLines() throws Exception {
        c.config.Settings.text = "abc";
        c.config.Settings.option = 0;
        c.config.Settings.number = 60000;
        MidletHarness.choose(menu, "Loader");
        awaitFrame(CHAT, 2 + 3, 0);
        MidletHarness.choose(menu, "Loader");
    }

    @Test
    public void cachePicksUpTheItemNearby() throws Exception {
        MidletHarness.choose(menu, "Cache");
        assertTrue(AutoControl.paused);
        Player.getInstance().skill = new Skill();
        Player.getInstance().hp = 100;
        Item item = new Item();
        item.endX = item.endY = 10;
        item.status = 2;
        item.quantity = 1;
        item.template = new Template();
        GameScreen.items.addElement(item);
        MidletHarness.choose(menu, "Cache");
        awaitFrame(PICK, 1 + 2 + 1 + 4, 0);
        assertEquals(item, Player.getInstance().focusedItem);
        GameScreen.items.removeAllElements();
    }

    @Test
    public void itemCachePrunesTheLists() throws Exception {
        World.firstList.addElement("x");
        MidletHarness.choose(menu, "ItemCache");
        for (int i = 0; i < 100 && !World.firstList.isEmpty(); i++) Thread.sleep(20);
        assertTrue(World.firstList.isEmpty());
        MidletHarness.choose(menu, "ItemCache");
    }

    @Test
    public void refreshThreadAsksForAnUpdateWhenTheValueChanges() throws Exception {
        MidletHarness.choose(menu, "RefreshThread");
        Limits.value = 3;
        awaitFrame(UPDATE, 4, 0);
        MidletHarness.choose(menu, "RefreshThread");
        Limits.value = 0;
    }

    @Test
    public void gameViewSlowsTheLoopUntilAKeyIsPressed() throws Exception {
        long delay = Delays.delay;
        MidletHarness.choose(menu, "GameView");
        GameView view = (GameView) MidletHarness.await(GameView.class);
        assertEquals(100, Delays.delay);
        Method key = Canvas.class.getDeclaredMethod("keyPressed", int.class);
        key.setAccessible(true);
        key.invoke(view, new Integer(Canvas.KEY_NUM5));
        MidletHarness.await(List.class);
        assertEquals(delay, Delays.delay);
    }
}
