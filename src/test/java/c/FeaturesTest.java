/*
 * Tests program C's menu entries against a GameServer. Most tests switch an automatic feature on,
 * wait for the frame it should send, and choose the same entry again. The midlet is started and
 * connected once. frames counts the frames the server has received by command and length, and
 * awaitFrame waits until that count grows past a number taken earlier. open and save reach a
 * screen from the menu and fill its form, and press calls a canvas's key handler directly. Static
 * game state such as Inventory.slots, GameScreen.items and the player stays from one test to the
 * next.
 */
package c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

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
import c.auto.Cache;
import c.auto.Controller;
import c.auto.PickSettings;
import c.ui.Delays;
import c.ui.GameView;
import lib.MidletHarness;
import stubs.GameServer;

// Program C's screens and the switches of its automatic features, with the connection to the
// game-server stand-in: each request reaches it as a frame (command, payload length).
public class FeaturesTest {
    /**
     * Command codes that frames compares with frame[0].
     */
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
        // Reads server.received under its own lock, so size and elements are taken together; a
        // length below 0 matches any length.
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

    // Picks the entry once the menu is shown again (the notices of the switches before are gone).
    private static void open(String entry) throws Exception {
        Thread.sleep(100);
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, entry);
    }

    // Opens the form and saves it as a user does: a choice index for each choice group and a text for
    // each field, in order.
    private static void save(String entry, Object... values) throws Exception {
        open(entry);
        Form form = (Form) MidletHarness.await(Form.class);
        // v counts values apart from the item index, so values must follow the form's order of
        // choice groups and text fields: an Integer for each group and a String for each field.
        for (int i = 0, v = 0; i < form.size(); i++) {
            if (form.get(i) instanceof ChoiceGroup) {
                ((ChoiceGroup) form.get(i)).setSelectedIndex(((Integer) values[v++]).intValue(), true);
            } else if (form.get(i) instanceof TextField) {
                ((TextField) form.get(i)).setString((String) values[v++]);
            }
        }
        MidletHarness.fire(form, MidletHarness.command(form, 0));
    }

    private static void press(Canvas canvas, int key) throws Exception {
        // keyPressed is protected in Canvas, so it is called by reflection, on the test's thread
        // rather than the display's.
        Method pressed = Canvas.class.getDeclaredMethod("keyPressed", int.class);
        pressed.setAccessible(true);
        pressed.invoke(canvas, new Integer(key));
    }

    @Test
    public void textBoxSendsTheTypedTextAsChat() throws Exception {
        open("InputHandler");
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString("hi");
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        press((Canvas) MidletHarness.await(GameScreen.class), Canvas.KEY_NUM0);
        // before is 0, so any CHAT frame of length 2 + 2 that the server has received passes.
        awaitFrame(CHAT, 2 + 2, 0);
    }

    @Test
    public void controllerUsesBuffItemsAndDropsTheMissingOnes() throws Exception {
        Inventory.slots.addElement(new Short((short) 381));
        // Counts the earlier frames first, so only a USE_ITEM frame sent after Controller starts
        // passes.
        int before = frames(USE_ITEM, 5);
        MidletHarness.choose(menu, "Controller");
        awaitFrame(USE_ITEM, 5, before);
        // 381 was put in the inventory and 382 was not, so only autoItem381 is expected on;
        // choosing Controller again must turn it off.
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
        // The hero is at 10 of 100 HP, under the 50 typed into the threshold field, so Launcher is
        // expected to use the potion 454 put in the inventory.
        save("options.OptionsScreen", 0, "50", "10000", 0); // by threshold: 50 % of HP or MP
        int before = frames(USE_ITEM, 5);
        MidletHarness.choose(menu, "Launcher");
        awaitFrame(USE_ITEM, 5, before);
        MidletHarness.choose(menu, "Launcher");
    }

    @Test
    public void loaderSendsTheChatLines() throws Exception {
        save("ui.SettingsScreen", 0, "abc", "60000"); // chat, every minute
        MidletHarness.choose(menu, "Loader");
        awaitFrame(CHAT, 2 + 3, 0);
        MidletHarness.choose(menu, "Loader");
    }

    private static Item item(int at) {
        Item item = new Item();
        item.endX = item.endY = item.templateId = (short) at;
        // Status 2, quantity 1 and a blank Template; x, y and the template id all equal the
        // argument, so items 10 and 20 below differ in place and in template.
        item.status = 2;
        item.quantity = 1;
        item.template = new Template();
        GameScreen.items.addElement(item);
        return item;
    }

    // In mode 2 (menu.MenuScreen's second choice) Cache picks up only the templates Cache.toggleItem listed.
    @Test
    public void cachePicksUpTheListedItemNearby() throws Exception {
        MidletHarness.choose(menu, "Cache");
        // Choosing Cache first must leave AutoControl.paused set.
        assertTrue(AutoControl.paused);
        Player.getInstance().skill = new Skill();
        Player.getInstance().hp = 100;
        item(10);
        Player.getInstance().focusedItem = item(20);
        save("menu.MenuScreen", 0, 2, 0);
        // Cache.toggleItem lists the focused item's template 20 before Cache is opened again; the
        // PICK frame must then follow, with the focused item still 20.
        open("Cache.toggleItem");
        open("Cache");
        awaitFrame(PICK, 1 + 2 + 1 + 4, 0);
        assertEquals(20, Player.getInstance().focusedItem.templateId);
        // Empties GameScreen.items for later tests.
        GameScreen.items.removeAllElements();
    }

    // The two entries add a picked skill to Cache.pending and the item in focus to the pick-up's list (and
    // take it out again).
    @Test
    public void cacheEntriesToggleASkillAndTheFocusedItem() throws Exception {
        Skill skill = new Skill();
        skill.template = new Template();
        skill.template.name = "s";
        GameScreen.primarySkills = new Skill[] {skill};
        open("Cache.toggleSkill");
        Displayable skills = MidletHarness.current();
        // Polls up to 10 s for a List that is not the menu, which is the skill list that
        // Cache.toggleSkill shows.
        for (int i = 0; i < 500 && !(skills instanceof List && skills != menu); i++) {
            Thread.sleep(20);
            skills = MidletHarness.current();
        }
        assertEquals("s", ((List) skills).getString(0));
        MidletHarness.fire(skills, List.SELECT_COMMAND);
        assertTrue(Cache.pending.contains(skill));
        Item item = new Item();
        item.templateId = 12;
        Player.getInstance().focusedItem = item;
        MidletHarness.choose(menu, "Cache.toggleItem");
        // contains compares by equals, so a new Short of 12 finds the stored id; the second toggle
        // must remove it.
        assertTrue(PickSettings.itemIds.contains(new Short((short) 12)));
        MidletHarness.choose(menu, "Cache.toggleItem");
        assertFalse(PickSettings.itemIds.contains(new Short((short) 12)));
        // Clears the focus so the next tests do not see item 12.
        Player.getInstance().focusedItem = null;
    }

    @Test
    public void itemCachePrunesTheLists() throws Exception {
        World.firstList.addElement("x");
        MidletHarness.choose(menu, "ItemCache");
        // Waits up to about 2 s for ItemCache to empty the list.
        for (int i = 0; i < 100 && !World.firstList.isEmpty(); i++) Thread.sleep(20);
        assertTrue(World.firstList.isEmpty());
        MidletHarness.choose(menu, "ItemCache");
    }

    @Test
    public void refreshThreadAsksForAnUpdateWhenTheValueChanges() throws Exception {
        Limits.value = 3;
        MidletHarness.choose(menu, "RefreshThread"); // the value it starts with is no change
        // For 1.5 s, with the value unchanged, no UPDATE frame of length 4 may arrive; changing
        // the value to 4 must then send one.
        Thread.sleep(1500);
        assertEquals(0, frames(UPDATE, 4));
        Limits.value = 4;
        awaitFrame(UPDATE, 4, 0);
        MidletHarness.choose(menu, "RefreshThread");
        // Resets the static value for later tests.
        Limits.value = 0;
    }

    // GameView fills its whole (full) screen and slows the loop until a key takes it back to the menu.
    @Test
    public void gameViewFillsItsScreenAndSlowsTheLoopUntilAKeyIsPressed() throws Exception {
        // Kept so the test can check that GameView puts Delays.delay back when it closes.
        long delay = Delays.delay;
        open("GameView");
        GameView view = (GameView) MidletHarness.await(GameView.class);
        assertEquals(100, Delays.delay);
        Image image = Image.createImage(view.getWidth(), view.getHeight()); // white
        Method paint = Canvas.class.getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        paint.invoke(view, image.getGraphics());
        int[] corner = new int[1];
        image.getRGB(corner, 0, 1, view.getWidth() - 1, view.getHeight() - 1, 1, 1);
        // The bottom-right pixel must be black after paint, so the view has drawn over the white
        // image right up to its last pixel.
        assertEquals(0, corner[0] & 0xffffff);
        press(view, Canvas.KEY_NUM5);
        MidletHarness.await(List.class);
        assertEquals(delay, Delays.delay);
    }

    @Test
    public void gameScreenGoesBackOnAnyKey() throws Exception {
        open("GameScreen");
        press((Canvas) MidletHarness.await(GameScreen.class), Canvas.KEY_STAR);
        MidletHarness.await(List.class);
    }
}
