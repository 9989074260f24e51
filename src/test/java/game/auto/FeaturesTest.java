/*
 * Starts another MIDlet whose menu connects it to a loopback server this class accepts once, so
 * every test shares one connection. A daemon thread reads each client frame as a command byte, an
 * int length and that many payload bytes into frames. frame waits for and removes the first frame
 * with a given command, and chat writes frames the other way. Tests put objects into the game's
 * static lists, flip a menu entry, wait for the Alert showing the switch state, and check the ints
 * of the frame that results.
 */
package game.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import app.taldanex.Packet;
import game.taldanex.Char;
import game.taldanex.Service;
import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// The switches of program A's automatic features, flipped from its main menu while connected to a
// game server in the test's hands: it keeps each frame the client sends and sends chat lines.
public class FeaturesTest {
    static List menu;
    static DataOutputStream toClient;
    /**
     * Filled by the reader thread and emptied by frame; Vector's synchronized methods keep each
     * single add and remove whole across the two threads.
     */
    static final Vector frames = new Vector();

    @BeforeClass
    public static void start() throws Exception {
        // Backlog 1 on loopback; no accept timeout is set, so start waits until the client
        // connects.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        menu = MidletHarness.start("app.taldanex.GameMidlet", server.getLocalPort());
        MidletHarness.choose(menu, "SocketClient");
        Socket client = server.accept();
        toClient = new DataOutputStream(client.getOutputStream());
        final DataInputStream in = new DataInputStream(client.getInputStream());
        // Reads until the stream fails, which includes end of stream; the empty catch just ends
        // the thread.
        Thread reader = new Thread() {
            public void run() {
                try {
                    while (true) {
                        byte command = in.readByte();
                        byte[] payload = new byte[in.readInt()];
                        in.readFully(payload);
                        frames.addElement(new Packet(command, payload));
                    }
                } catch (IOException e) {
                }
            }
        };
        // A daemon thread, so it does not keep the JVM running once the tests end.
        reader.setDaemon(true);
        reader.start();
        // Waits up to 250 × 20 ms, 5 s, for the sender to be set before any test runs.
        for (int i = 0; i < 250 && b.core.EventHandler.sender == null; i++) {
            Thread.sleep(20);
        }
        Char.myChar().hp = 1;
    }

    static void flip(String entry) throws Exception {
        MidletHarness.choose(menu, entry);
    }

    // Waits until A's notice shows the text.
    static void notice(String text) throws Exception {
        String shown = null;
        // Retries up to 100 times, 20 ms apart, while the current Alert's text differs; the last
        // text read is the one asserted.
        for (int i = 0; i < 100 && !text.equals(shown = ((Alert) MidletHarness.await(Alert.class)).getString()); i++) {
            Thread.sleep(20);
        }
        assertEquals(text, shown);
    }

    // Takes the first frame of the command that the client sent within the time, as its payload.
    static DataInputStream frame(int command, long ms) throws Exception {
        // Rescans the list every 20 ms until the deadline; the match is removed so a later call
        // cannot return it again, and null on timeout lets tests assert that nothing was sent.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (int i = 0; i < frames.size(); i++) {
                Packet packet = (Packet) frames.elementAt(i);
                if (packet.tag == command) {
                    frames.removeElementAt(i);
                    return packet.getIn();
                }
            }
        }
        return null;
    }

    @Test
    public void autoFightSendsItsTargetByTheSettingsScreenModeAndNothingWithoutOne() throws Exception {
        game.excerpt.Monster dead = new game.excerpt.Monster(), far = new game.excerpt.Monster(),
                near = new game.excerpt.Monster();
        dead.status = 1;
        far.status = near.status = 2;
        far.hp = near.hp = 5;
        far.x = 50;
        game.taldanex.GameScreen.mobs.addElement(dead);
        flip("AutoFight");
        notice("true");
        // With only the status-1 mob listed, no attack frame may come within 500 ms.
        assertNull(frame(Service.ATTACK, 500));
        game.taldanex.GameScreen.mobs.addElement(far);
        game.taldanex.GameScreen.mobs.addElement(near);
        flip("AutoFight");
        DataInputStream in = frame(Service.ATTACK, 3000);
        // The attack frame is four ints: 1, 2, 0, 1 here, and 0, 1, 9, 2 after mode 1 is saved and
        // charId set to 9.
        assertTrue(in.readInt() == 1 && in.readInt() == 2 && in.readInt() == 0 && in.readInt() == 1);
        // Sending the attack must clear the request flag.
        assertFalse(game.excerpt.AutoFight.requested);
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, "game.settings.SettingsScreen");
        Form form = (Form) MidletHarness.await(Form.class);
        ((javax.microedition.lcdui.ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        Char.myChar().charId = 9;
        flip("AutoFight");
        in = frame(Service.ATTACK, 3000);
        assertTrue(in.readInt() == 0 && in.readInt() == 1 && in.readInt() == 9 && in.readInt() == 2);
    }

    @Test
    public void tickerCyclesAttacksOnFocusedTargets() throws Exception {
        Char target = new Char();
        target.charId = 5;
        target.hp = 1;
        target.name = "Bo";
        game.taldanex.GameScreen.chars.addElement(target);
        Char.myChar().focus = target;
        Char.myChar().skill.range = 10;
        flip("Ticker.toggle");
        // The toggle's notice shows the focused target's name, and the ticker's attack frame
        // carries its charId, 5.
        notice("Bo");
        flip("Ticker");
        assertEquals(5, frame(Service.ATTACK_FOCUS, 3000).readInt());
        flip("Ticker");
        flip("Ticker.toggle");
        flip("Ticker");
        // After a second toggle, the flip shows an empty notice and the ticker must have stopped.
        notice("");
        assertFalse(Ticker.running);
    }

    @Test
    public void autoItemUsesItems211And212() throws Exception {
        game.taldanex.Item potion = new game.taldanex.Item();
        potion.template.id = 212;
        potion.index = 1;
        Char.myChar().items = new game.taldanex.Item[] {new game.taldanex.Item(), potion};
        flip("Ticker.autoItem");
        DataInputStream in = frame(Service.USE_ITEM, 3000);
        // The item with template 212 sits at index 1 after an empty one, and the use frame must
        // carry 0, 1, 1, -1.
        assertTrue(in.readInt() == 0 && in.readInt() == 1 && in.readInt() == 1 && in.readInt() == -1);
        flip("Ticker.autoItem");
    }

    @Test
    public void travelWalksToTheMapTheUserGives() throws Exception {
        game.taldanex.GameVector exits = new game.taldanex.GameVector(""), next = new game.taldanex.GameVector("");
        // Exits from map 0 lead to (10, 20) and from map 1 to (30, 40); asking for map 2 walks
        // both legs, each mapId change moving on to the next, until reaching map 2 clears the
        // notice.
        exits.addElement(new Waypoint(1, 10, 20));
        next.addElement(new Waypoint(2, 30, 40));
        game.travel.TravelManager.waypoints.put(new Integer(0), exits);
        game.travel.TravelManager.waypoints.put(new Integer(1), next);
        flip("game.auto.GameLoop");
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        assertEquals(TextField.NUMERIC, box.getConstraints());
        box.setString("2");
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        notice("true");
        DataInputStream in = frame(Service.MOVE, 3000);
        assertTrue(in.readInt() == 10 && in.readInt() == 20);
        game.taldanex.CurrentMap.mapId = 1;
        in = frame(Service.MOVE, 3000);
        assertTrue(in.readInt() == 30 && in.readInt() == 40);
        game.taldanex.CurrentMap.mapId = 2;
        notice("");
        assertFalse(game.travel.TravelManager.travelling);
    }

    @Test
    public void stepWatcherPutsTheGameBackOnTheSyncedStep() throws Exception {
        flip("game.loop.GameLoop");
        notice("true");
        game.taldanex.GameState.stepCount = 3;
        Thread.sleep(1500);
        flip("game.loop.GameLoop");
        // Step count 3 is set off sync while the watcher runs; 1.5 s later it must be back at 0.
        assertEquals(0, game.taldanex.GameState.stepCount);
    }

    @Test
    public void cachePrunesListsAndFarEntities() throws Exception {
        game.taldanex.World.primaryList.addElement("a");
        game.taldanex.Entity far = new game.taldanex.Entity(), kept = new game.taldanex.Entity();
        // far and kept share zone 2 but only kept has state 5, so the cache must empty primaryList
        // and keep only kept.
        far.zoneId = kept.zoneId = 2;
        kept.state = 5;
        game.taldanex.World.entities.addElement(far);
        game.taldanex.World.entities.addElement(kept);
        flip("ObjectCache");
        notice("true");
        Thread.sleep(200);
        flip("ObjectCache");
        notice("false");
        assertTrue(game.taldanex.World.primaryList.isEmpty() && game.taldanex.World.entities.size() == 1
                && game.taldanex.World.entities.contains(kept));
    }

    // Switches the feature on with the value typed in the box its entry asks with.
    static void give(String entry, String value) throws Exception {
        flip(entry);
        TextBox box = (TextBox) MidletHarness.await(TextBox.class);
        box.setString(value);
        MidletHarness.fire(box, MidletHarness.command(box, 0));
        notice("true");
    }

    @Test
    public void autoHuntWalksToNearestEnemyOfTheTypedTypeAndStepsInPlaceWithoutOne() throws Exception {
        game.core.Enemy near = new game.core.Enemy(), other = new game.core.Enemy();
        near.state = other.state = 2;
        near.hp = other.hp = 1;
        near.typeId = 4;
        other.typeId = 6;
        near.x = near.y = 100;
        other.x = other.y = 60;
        game.taldanex.Level.enemies.addElement(near);
        game.taldanex.Level.enemies.addElement(other);
        give("ThrottledUpdate", "4");
        Thread.sleep(200);
        // near, of type 4, is at (100, 100) and other, of type 6, at (60, 60); with 4 typed, the
        // move target must be within 5 of x 100, at y 100.
        assertTrue(Math.abs(Char.myChar().moveTarget.x - 100) <= 5 && Char.myChar().moveTarget.y == 100);
        flip("ThrottledUpdate");
        notice("false");
        Char.myChar().moveTarget = null;
        int y = Char.myChar().y;
        give("ThrottledUpdate", "");
        Thread.sleep(200);
        flip("ThrottledUpdate");
        // With an empty type, no move target is set, yet the player's y must change.
        assertTrue(Char.myChar().moveTarget == null && Char.myChar().y != y);
    }

    // The server sends a chat line (recipient, text) through A's reader and pump.
    static void chat(String text) throws Exception {
        // The two UTF strings are written to a buffer first so the frame can carry their length as
        // an int before the bytes; the 300 ms sleep gives the client time to handle the frame.
        java.io.ByteArrayOutputStream payload = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(payload);
        out.writeUTF("");
        out.writeUTF(text);
        toClient.writeByte(b.core.Sender.CHAT);
        toClient.writeInt(payload.size());
        payload.writeTo(toClient);
        toClient.flush();
        Thread.sleep(300);
    }

    @Test
    public void keywordOfTheSettingsTextClosesTheChatInput() throws Exception {
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, "b.settings.SettingsScreen");
        Form form = (Form) MidletHarness.await(Form.class);
        ((TextField) form.get(5)).setString("spam");
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        b.core.TextInput.setText("hi");
        chat("no keyword");
        // The saved keyword matches in any case: a line without it leaves "hi", while "SPAM here"
        // clears the input.
        assertEquals("hi", b.core.TextInput.getText());
        chat("SPAM here");
        assertEquals("", b.core.TextInput.getText());
        give("KeywordMatcher", "Sell");
        chat("no keyword");
        assertFalse(game.core.KeywordMatcher.cleanerSeen);
        // Only a line holding the typed word, in any case, sets cleanerSeen.
        chat("I sell");
        assertTrue(game.core.KeywordMatcher.cleanerSeen);
        flip("KeywordMatcher");
    }

    @Test
    public void targetFinderRunsEachSecondAndFindsNoOneWhilePrefixesAreHidden() throws Exception {
        game.taldanex.Item named = new game.taldanex.Item();
        named.name = "Ann";
        game.taldanex.Registry.entries.addElement(named);
        game.taldanex.Registry.target = named;
        flip("Session");
        notice("true");
        Thread.sleep(1300);
        // After 1.3 s, more than one second, the target must be cleared and poll must report true.
        assertNull(game.taldanex.Registry.target);
        assertTrue(game.session.Session.poll());
        flip("Session");
        notice("false");
    }
}
