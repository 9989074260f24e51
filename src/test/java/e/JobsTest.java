package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.taldanex4.ChatService;
import app.taldanex4.Entity;
import app.taldanex4.EntryList;
import app.taldanex4.GameMap;
import app.taldanex4.GameScreen;
import app.taldanex4.GameView;
import app.taldanex4.Item;
import app.taldanex4.ItemMap;
import app.taldanex4.MapItem;
import app.taldanex4.Player;
import app.taldanex4.Service;
import app.taldanex4.Skill;
import app.taldanex4.World;
import e.auto.AutoPick;
import e.autochat.ChatSettings;
import e.cache.Cache;
import e.core.Shared;
import e.screen.FrameClock;
import e.screen.MainCanvas;
import e.taldanex.GameClock;
import e.travel.Entry;

import java.io.DataInputStream;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import lib.MidletHarness;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.GameServer;

// Each job of program E, tried from its main menu as a user would.
public class JobsTest {
    private static GameServer server;
    private static List menu;

    @BeforeClass
    public static void start() throws Exception {
        server = new GameServer(0).start();
        menu = MidletHarness.start("app.taldanex4.GameMidlet", server.getPort());
        // The forms read record 1 when their class loads: load them all on the empty store.
        String[] forms = {"options.OptionsForm", "options.SettingsScreen", "screen.RecordScreen",
                "screens.OptionsScreen", "settings.SettingsScreen"};
        for (int i = 0; i < forms.length; i++) {
            Class.forName("e." + forms[i]);
        }
        MidletHarness.choose(menu, "Connect");
        MidletHarness.await(Alert.class);
        MidletHarness.await(List.class);
        Player.current().hp = 1;
    }

    @Before
    public void forget() {
        server.received.removeAllElements();
    }

    private static Form open(String entry) throws Exception {
        MidletHarness.choose(menu, entry);
        return (Form) MidletHarness.await(Form.class);
    }

    private static Object item(Form form, Class type, int n) {
        for (int i = 0; i < form.size(); i++) {
            if (type.isInstance(form.get(i)) && n-- == 0) {
                return form.get(i);
            }
        }
        throw new AssertionError();
    }

    private static void choose(Form form, int group, int index) {
        ((ChoiceGroup) item(form, ChoiceGroup.class, group)).setSelectedIndex(index, true);
    }

    private static void type(Form form, int field, String text) {
        ((TextField) item(form, TextField.class, field)).setString(text);
    }

    // Fires the form's save command; it shows its notice, then the menu. Then reads record 1.
    private static DataInputStream save(Form form, String owner) throws Exception {
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        MidletHarness.await(Alert.class);
        MidletHarness.await(List.class);
        return MidletHarness.record("e." + owner);
    }

    private static void sees(int command) throws Exception {
        assertTrue("frame " + command, server.await(command, 5000) >= 0);
    }

    @Test
    public void optionsFormSaves() throws Exception {
        Form form = open("OptionsForm");
        choose(form, 0, 1);
        type(form, 0, " hello ");
        DataInputStream record = save(form, "options.OptionsForm");
        assertEquals(1, e.settings.Settings.firstOption);
        assertEquals("hello", e.settings.Settings.text);
        assertEquals(1, record.readByte());
        assertEquals(0, record.readByte());
        assertEquals("hello", record.readUTF());
    }

    @Test
    public void gameSettingsSave() throws Exception {
        Form form = open("options.SettingsScreen");
        choose(form, 1, 3);
        choose(form, 2, 0);
        DataInputStream record = save(form, "options.SettingsScreen");
        assertEquals(3, e.config.GameSettings.secondSetting);
        assertEquals(0, record.readByte());
        assertEquals(3, record.readByte());
        assertEquals(0, record.readByte());
    }

    @Test
    public void recordScreenSaves() throws Exception {
        Form form = open("RecordScreen");
        choose(form, 0, 1);
        type(form, 0, "Ann");
        type(form, 1, "7");
        DataInputStream record = save(form, "screen.RecordScreen");
        assertEquals(7, e.game.Data.level);
        assertEquals(1, record.readByte());
        assertEquals(0, record.readByte());
        assertEquals("Ann", record.readUTF());
        assertEquals(7, record.readInt());
    }

    @Test
    public void optionsScreenSaves() throws Exception {
        Form form = open("OptionsScreen");
        choose(form, 0, 1);
        type(form, 0, "2500");
        DataInputStream record = save(form, "screens.OptionsScreen");
        assertEquals(2500L, e.data.Settings.number);
        assertEquals(1, record.readByte());
        assertEquals(2500L, record.readLong());
    }

    @Test
    public void limitsSave() throws Exception {
        Form form = open("settings.SettingsScreen");
        type(form, 0, "40");
        type(form, 1, "900");
        choose(form, 1, 2);
        DataInputStream record = save(form, "settings.SettingsScreen");
        assertEquals(2, e.config.Config.difficulty);
        assertEquals(0, record.readByte());
        assertEquals(40, record.readInt());
        assertEquals(900, record.readInt());
        assertEquals(2, record.readByte());
    }

    @Test
    public void screenOffSlowsTheLoopUntilAKey() throws Exception {
        MidletHarness.choose(menu, "MainCanvas");
        Canvas canvas = (Canvas) MidletHarness.await(MainCanvas.class);
        assertEquals(100L, FrameClock.interval);
        Method key = Canvas.class.getDeclaredMethod("keyPressed", int.class);
        key.setAccessible(true);
        key.invoke(canvas, new Integer(Canvas.KEY_NUM5));
        assertSame(GameView.screen, MidletHarness.await(GameView.class));
        assertEquals(50L, FrameClock.interval);
    }

    @Test
    public void loopSleepsFrameClockInterval() throws Exception {
        FrameClock.interval = 200L;
        Thread.sleep(300);
        int ticks = GameClock.ticks;
        Thread.sleep(1000);
        FrameClock.interval = 50L;
        int passes = GameClock.ticks - ticks;
        assertTrue(passes + " passes", passes >= 3 && passes <= 7);
    }

    @Test
    public void textBoxSavesToTheGameScreen() throws Exception {
        MidletHarness.choose(menu, "TextBox");
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString("hi all");
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        assertSame(GameView.screen, MidletHarness.await(GameView.class));
        assertEquals("hi all", GameView.screen.text);
        assertTrue(GameView.screen.fullScreenMode);
    }

    @Test
    public void groundItemsArePicked() throws Exception {
        ItemMap item = new ItemMap();
        item.ownerId = -1;
        item.itemId = 9;
        Player.current().state = 1;
        GameMap.itemList.addElement(item);
        MidletHarness.choose(menu, "Decoder.enabled");
        assertEquals(4, server.await(Service.PICK_ITEM, 5000));
        MidletHarness.choose(menu, "Decoder.enabled");
        GameMap.itemList.removeAllElements();
    }

    @Test
    public void nearestItemIsPicked() throws Exception {
        MapItem item = new MapItem();
        item.status = 2;
        item.amount = 1;
        item.xTo = Player.current().x;
        item.yTo = Player.current().y;
        AutoPick.mode = 3;
        GameScreen.items.addElement(item);
        MidletHarness.choose(menu, "auto.Registry.enabled");
        sees(Service.PICK_ITEMS);
        MidletHarness.choose(menu, "auto.Registry.enabled");
        GameScreen.items.removeAllElements();
        assertSame(item, Player.current().targetItem);
    }

    @Test
    public void skillAndItemToggle() throws Exception {
        Skill skill = new Skill();
        GameScreen.skills = new Skill[] {skill};
        MidletHarness.choose(menu, "auto.Registry.toggleSkill");
        Thread.sleep(200);
        List skills = (List) MidletHarness.current();
        assertNotSame(menu, skills);
        MidletHarness.choose(skills, 0);
        assertTrue(e.auto.Registry.selectedSkills.contains(skill));
        MapItem item = new MapItem();
        item.templateId = 77;
        Player.current().targetItem = item;
        MidletHarness.choose(menu, "auto.Registry.toggleItem");
        assertTrue(AutoPick.templateIds.contains(new Integer(77)));
    }

    @Test
    public void timerSendsThreeRequests() throws Exception {
        Player.current().info.target = new Item();
        MidletHarness.choose(menu, "auto.Timer.enabled");
        sees(7);
        sees(Service.LIST);
        sees(Service.TEXT);
        MidletHarness.choose(menu, "auto.Timer.enabled");
    }

    @Test
    public void chatLinesAreSent() throws Exception {
        ChatSettings.messages = "hello";
        MidletHarness.choose(menu, "Checker.enabled");
        assertEquals(7, server.await(ChatService.LOCAL, 5000));
        MidletHarness.choose(menu, "Checker.enabled");
    }

    @Test
    public void targetFinderRunsEverySecond() throws Exception {
        MidletHarness.choose(menu, "Cache.active");
        Thread.sleep(200);
        assertTrue(Cache.refresh());
        MidletHarness.choose(menu, "Cache.active");
    }

    @Test
    public void cleanupPrunesTheLists() throws Exception {
        for (int i = 0; i < 4; i++) {
            World.primaryList.addElement("x");
            World.secondaryList.addElement("x");
            Entity other = new Entity();
            other.id = i + 1;
            other.kind = i == 0 ? 5 : 0;
            World.entities.addElement(other);
        }
        String[] flags = {"cleanup.Registry.paused", "cleanup.Registry.dirty", "cleanup.Registry.closed"};
        for (int i = 0; i < 3; i++) {
            MidletHarness.choose(menu, flags[i]);
        }
        Thread.sleep(500);
        for (int i = 0; i < 3; i++) {
            MidletHarness.choose(menu, flags[i]);
        }
        assertEquals(0, World.primaryList.size() + World.secondaryList.size());
        assertEquals(1, World.entities.size());
    }

    @Test
    public void travelWalksToTheNextMap() throws Exception {
        EntryList exits = new EntryList("");
        exits.addElement(new Entry(2, 30, 40));
        Shared.lookup.put(new Integer(0), exits);
        e.travel.Worker.pending = 2;
        MidletHarness.choose(menu, "travel.Worker");
        assertTrue(Shared.active);
        Thread.sleep(300);
        assertEquals(30, Player.current().x);
        Player.mapId = 2;
        for (int i = 0; i < 150 && Shared.active; i++) {
            Thread.sleep(20);
        }
        assertFalse(Shared.active);
    }
}
