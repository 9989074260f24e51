/*
 * Tries each job of program E from its menu against a GameServer on a free port, which records
 * received frames as int arrays with the command first. start launches one MIDlet, chooses
 * Connect, waits for the notice and the menu, then sets the current player's hp to 1. Before each
 * test, forget empties received, so await and count see only that test's frames. Helpers find the
 * n-th item of a type on a form, save a form and read its record back, and flip a switch entry and
 * return the notice it shows. All tests share the one MIDlet, its records and the game's static
 * state, so tests clear the lists and switches they set.
 */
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
import app.taldanex4.ItemMap;
import app.taldanex4.MapItem;
import app.taldanex4.Player;
import app.taldanex4.Service;
import app.taldanex4.Skill;
import app.taldanex4.World;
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
import javax.microedition.lcdui.Displayable;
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
    /**
     * Records every frame E sends; tests await or count commands in received.
     */
    private static GameServer server;
    /**
     * The main List shown after connecting; every job is chosen from it.
     */
    private static List menu;

    @BeforeClass
    public static void start() throws Exception {
        server = new GameServer(0).start();
        menu = MidletHarness.start("app.taldanex4.GameMidlet", server.getPort());
        MidletHarness.choose(menu, "Connect");
        MidletHarness.await(Alert.class);
        MidletHarness.await(List.class);
        Player.current().hp = 1;
    }

    @Before
    public void forget() {
        // Cleared before each test so counts cover only that test's frames.
        server.received.removeAllElements();
    }

    private static Form open(String entry) throws Exception {
        MidletHarness.choose(menu, entry);
        return (Form) MidletHarness.await(Form.class);
    }

    /**
     * n counts down over items of the given type only, so for [TextField, ChoiceGroup, TextField]
     * a TextField with n 1 is the third item; too few items fail the test with an AssertionError.
     */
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
        // Command 0 saves; the notice and then the menu must show before the record is read.
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        MidletHarness.await(Alert.class);
        MidletHarness.await(List.class);
        // Each form's record store is named "e." plus its owner path, e.g.
        // e.screens.OptionsScreen.
        return MidletHarness.record("e." + owner);
    }

    private static void sees(int command) throws Exception {
        // The frame counts as seen when await gives 0 or more within 5 s.
        assertTrue("frame " + command, server.await(command, 5000) >= 0);
    }

    private static int count(int command) {
        int n = 0;
        // Locked because the server's thread adds to received while this loop reads it.
        synchronized (server.received) {
            for (int i = 0; i < server.received.size(); i++) {
                n += ((int[]) server.received.elementAt(i))[0] == command ? 1 : 0;
            }
        }
        return n;
    }

    // Picks a switch entry; returns the notice it shows (its new state) once it is up (lib.Display keeps
    // each notice up for its own timeout, whatever the earlier ones' timers do).
    static String flip(List menu, String entry) throws Exception {
        // The shown screen is kept so that an Alert already up is not taken for the new notice.
        Displayable before = MidletHarness.current();
        MidletHarness.choose(menu, entry);
        // Polls 500 times 2 ms, about a second, and gives null when no new Alert shows.
        for (int i = 0; i < 500; i++) {
            Displayable shown = MidletHarness.current();
            if (shown instanceof Alert && shown != before) {
                return ((Alert) shown).getString();
            }
            Thread.sleep(2);
        }
        return null;
    }

    @Test
    public void optionsScreenSaves() throws Exception {
        Form form = open("OptionsScreen");
        // The record holds the first group's index as a byte, then the typed number as a long;
        // Settings.number must take the value too.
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
        // Record layout: a leading byte expected 0, the two typed ints, then the second group's
        // index as a byte; Config.difficulty must become 2.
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

    // A number field left empty keeps its value; the rest of the form is saved and the menu shown.
    @Test
    public void emptyNumberFieldsKeepTheirValues() throws Exception {
        Form form = open("RecordScreen");
        // Each value is read before saving so the record can show that an empty number field left
        // it unchanged; the other fields of the same form are still saved.
        int interval = e.game.Data.interval;
        type(form, 0, "hey");
        type(form, 1, "");
        DataInputStream record = save(form, "screen.RecordScreen");
        // The record opens with two bytes, read as a short and skipped, before the text.
        record.readShort();
        assertEquals("hey", record.readUTF());
        assertEquals(interval, record.readInt());
        form = open("OptionsScreen");
        long number = e.data.Settings.number;
        choose(form, 0, 1);
        type(form, 0, "");
        record = save(form, "screens.OptionsScreen");
        assertEquals(1, record.readByte());
        assertEquals(number, record.readLong());
        form = open("settings.SettingsScreen");
        int score = e.config.Config.scoreLimit;
        type(form, 0, "");
        type(form, 1, "800");
        record = save(form, "settings.SettingsScreen");
        record.readByte();
        assertEquals(score, record.readInt());
        assertEquals(800, record.readInt());
    }

    @Test
    public void screenOffSlowsTheLoopUntilAKey() throws Exception {
        // MainCanvas must run the loop at 100 ms; keyPressed is protected, so KEY_NUM5 is sent by
        // reflection and must bring back the game view at 50 ms.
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
        // At 200 ms a pass, one second should give about 5 ticks; 3 to 7 allows for timing. The
        // first 300 ms lets a pass still sleeping at the old interval end. The interval is put
        // back to 50 before asserting, so a failure does not leave the loop slow for later tests.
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
        // Command 0 must copy the box's text to the game screen and show that screen full-screen.
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        assertSame(GameView.screen, MidletHarness.await(GameView.class));
        assertEquals("hi all", GameView.screen.text);
        assertTrue(GameView.screen.fullScreenMode);
    }

    // OptionsForm's values are Decoder's: only the listed items (342 is one that all-but-reserved skips).
    @Test
    public void groundItemsListedInOptionsFormArePicked() throws Exception {
        Form form = open("OptionsForm");
        // Choice 1 of the first group takes only listed items; the text " 342 " is stored trimmed,
        // after the two group indexes 1 and 0.
        choose(form, 0, 1);
        type(form, 0, " 342 ");
        DataInputStream record = save(form, "options.OptionsForm");
        assertEquals(1, record.readByte());
        assertEquals(0, record.readByte());
        assertEquals("342", record.readUTF());
        // One ground item with ownerId -1, id 9 and template 342; with Decoder on, await for
        // PICK_ITEM must give 4. The switch is turned off and the list emptied so later tests do
        // not see the item.
        ItemMap item = new ItemMap();
        item.ownerId = -1;
        item.itemId = 9;
        item.template.id = 342;
        Player.current().state = 1;
        GameMap.itemList.addElement(item);
        flip(menu, "Decoder.enabled");
        assertEquals(4, server.await(Service.PICK_ITEM, 5000));
        flip(menu, "Decoder.enabled");
        GameMap.itemList.removeAllElements();
    }

    // The second choice of options.SettingsScreen is auto.Registry's mode: 1 picks my own items.
    @Test
    public void nearestOwnItemIsPickedInTheSavedMode() throws Exception {
        Form form = open("options.SettingsScreen");
        // Choice 1 of the second group sets mode 1; the record is the three bytes 0, 1, 1.
        choose(form, 1, 1);
        DataInputStream record = save(form, "options.SettingsScreen");
        assertEquals(0, record.readByte());
        assertEquals(1, record.readByte());
        assertEquals(1, record.readByte());
        // An item at the player's own position, status 2 and amount 1; with auto.Registry on, a
        // PICK_ITEMS frame must come and the item must become the player's targetItem.
        MapItem item = new MapItem();
        item.status = 2;
        item.amount = 1;
        item.xTo = Player.current().x;
        item.yTo = Player.current().y;
        GameScreen.items.addElement(item);
        flip(menu, "auto.Registry.enabled");
        sees(Service.PICK_ITEMS);
        flip(menu, "auto.Registry.enabled");
        GameScreen.items.removeAllElements();
        assertSame(item, Player.current().targetItem);
    }

    @Test
    public void skillAndItemToggle() throws Exception {
        Skill skill = new Skill();
        GameScreen.skills = new Skill[] {skill};
        // The entry shows a List of GameScreen.skills; the sleep lets it replace the menu, and
        // choosing index 0 must add that skill to selectedSkills.
        MidletHarness.choose(menu, "auto.Registry.toggleSkill");
        Thread.sleep(200);
        List skills = (List) MidletHarness.current();
        assertNotSame(menu, skills);
        MidletHarness.choose(skills, 0);
        assertTrue(e.auto.Registry.selectedSkills.contains(skill));
        MapItem item = new MapItem();
        item.templateId = 77;
        Player.current().targetItem = item;
        // toggleItem must add the target item's template id, 77, to AutoPick.templateIds as an
        // Integer.
        MidletHarness.choose(menu, "auto.Registry.toggleItem");
        MidletHarness.await(List.class);
        assertTrue(e.auto.AutoPick.templateIds.contains(new Integer(77)));
    }

    // The report sends its three requests, then waits 44 s.
    @Test
    public void timerSendsThreeRequestsOnce() throws Exception {
        // On, the timer must send 7, LIST and TEXT; after 500 ms it is turned off, and 7 and TEXT
        // must each have come only once, since the next round waits 44 s.
        flip(menu, "auto.Timer.enabled");
        sees(7);
        sees(Service.LIST);
        sees(Service.TEXT);
        Thread.sleep(500);
        flip(menu, "auto.Timer.enabled");
        assertEquals(1, count(7));
        assertEquals(1, count(Service.TEXT));
    }

    // RecordScreen holds the chat: local (first choice 0), the text, and the wait in ms.
    @Test
    public void savedChatTextIsSentAtTheSavedInterval() throws Exception {
        Form form = open("RecordScreen");
        // The record is the bytes 0 and 1, the text and the 700 ms wait. With Checker on, await
        // for LOCAL must give 7, and a second LOCAL frame must follow at least 600 ms later,
        // watched for up to 150 x 20 ms.
        type(form, 0, "hello");
        type(form, 1, "700");
        DataInputStream record = save(form, "screen.RecordScreen");
        assertEquals(0, record.readByte());
        assertEquals(1, record.readByte());
        assertEquals("hello", record.readUTF());
        assertEquals(700, record.readInt());
        flip(menu, "Checker.enabled");
        assertEquals(7, server.await(ChatService.LOCAL, 5000));
        long first = System.currentTimeMillis();
        for (int i = 0; i < 150 && count(ChatService.LOCAL) < 2; i++) {
            Thread.sleep(20);
        }
        long gap = System.currentTimeMillis() - first;
        flip(menu, "Checker.enabled");
        assertTrue(gap + " ms", gap >= 600 && count(ChatService.LOCAL) == 2);
    }

    @Test
    public void cleanupPrunesTheLists() throws Exception {
        // Four entries in each list and four entities, the first of kind 5; with the three cleanup
        // flags on for 500 ms, both lists must end empty and one entity remain.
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
            flip(menu, flags[i]);
        }
        Thread.sleep(500);
        for (int i = 0; i < 3; i++) {
            flip(menu, flags[i]);
        }
        assertEquals(0, World.primaryList.size() + World.secondaryList.size());
        assertEquals(1, World.entities.size());
    }

    // The travel entry asks for the map; the player walks to its way out, again every 2 s, until there.
    @Test
    public void travelGoesToTheMapTyped() throws Exception {
        // Exits of map 0 lead to map 2 at (30, 40); typing 2 must show "true" and set
        // Worker.pending to 2.
        EntryList exits = new EntryList("");
        exits.addElement(new Entry(2, 30, 40));
        Shared.lookup.put(new Integer(0), exits);
        MidletHarness.choose(menu, "travel.Worker");
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString("2");
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        assertEquals("true", ((Alert) MidletHarness.await(Alert.class)).getString());
        assertEquals(2, e.travel.Worker.pending);
        Thread.sleep(300);
        assertEquals(30, Player.current().x);
        // The player is moved off to x 0 and must be walked back to 30 on the 2 s repeat.
        Player.current().x = 0;
        Thread.sleep(2500);
        assertEquals(30, Player.current().x);
        // Reaching map 2 must end the trip: Shared.active must turn false within about 3 s.
        Player.mapId = 2;
        for (int i = 0; i < 150 && Shared.active; i++) {
            Thread.sleep(20);
        }
        assertFalse(Shared.active);
        // A box left empty starts nothing.
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, "travel.Worker");
        box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString("");
        // Saved with an empty box, the entry must show "false" and start nothing.
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        assertEquals("false", ((Alert) MidletHarness.await(Alert.class)).getString());
    }
}
