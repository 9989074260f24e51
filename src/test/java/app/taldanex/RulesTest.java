/*
 * Unit tests for program A's rule classes, run after the midlet is started once with port 1 and no
 * GameServer. Two helpers feed them: scroll reads Ledger's private static scroll field by
 * reflection, and hero builds a Hero from an id, a progress and a goal. The tests cover the Hero
 * list, the Ledger marquee, Lookup, the drawing pieces, Amount and the socket wrappers when
 * opening fails.
 */
package app.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The rules program A's jobs rest on.
public class RulesTest {
    @org.junit.BeforeClass
    public static void start() throws Exception {
        lib.MidletHarness.start("app.taldanex.GameMidlet", 1);
    }

    static int scroll() throws Exception {
        // getDeclaredField reaches the private field, setAccessible lifts the access check, and
        // getInt(null) reads it because the field is static.
        java.lang.reflect.Field field = Ledger.class.getDeclaredField("scroll");
        field.setAccessible(true);
        return field.getInt(null);
    }

    static Hero hero(int id, int progress, int goal) {
        Hero hero = new Hero();
        hero.id = id;
        hero.progress = progress;
        hero.goal = goal;
        return hero;
    }

    @Test
    public void timedListReplacesMovesPrunesAndCaps() {
        // Hero.entries is static, so it is emptied first; the sizes and positions below then count
        // only this test's adds.
        Hero.entries.removeAllElements();
        Hero a = hero(1, 0, 5), done = hero(2, 5, 5), b = hero(3, 0, 0);
        Hero.add(a, -1, false);
        Hero.add(done, -1, false);
        Hero.add(b, -1, false);
        // Of the three adds, done (progress 5, goal 5) is left out while a and b stay, so two
        // entries remain.
        assertEquals(2, Hero.entries.size());
        assertFalse(Hero.entries.contains(done));
        Hero b2 = hero(3, 1, 0);
        // b2 has b's id 3; added with true it must end up at index 0, and a2, with a's id 1, added
        // with false must sit at index 1.
        Hero.add(b2, -1, true);
        assertTrue(Hero.entries.elementAt(0) == b2);
        Hero a2 = hero(1, 1, 5);
        Hero.add(a2, -1, false);
        assertTrue(Hero.entries.elementAt(1) == a2);
        Hero.add(hero(9, 0, 0), 4, false);
        assertEquals(9, ((Hero) Hero.entries.elementAt(0)).id);
        // Thirty more adds, ids 10 to 39, must still leave only 20 entries.
        for (int i = 10; i < 40; i++) {
            Hero.add(hero(i, 0, 0), -1, false);
        }
        assertEquals(20, Hero.entries.size());
    }

    @Test
    public void marqueeWaitsScrollsAndEasesBackIn() throws Exception {
        Ledger.sync();
        Node node = new Node(javax.microedition.lcdui.Image.createImage(120, 20).getGraphics());
        Item item = new Item(1, "n", (short) 0, (short) 0, (short) 0, 0L);
        String text = "a text much wider than its box of one hundred pixels";
        int width = item.stringWidth(text);
        // Fifty updates leave scroll at 0, the fifty-first makes it 1, and width - 1 more bring it
        // to -70, where width is the text's pixel width.
        for (int i = 0; i < 50; i++) {
            Ledger.update(node, text, 0, 0, 100, 10, item);
        }
        assertEquals(0, scroll());
        Ledger.update(node, text, 0, 0, 100, 10, item);
        assertEquals(1, scroll());
        for (int i = 1; i < width; i++) {
            Ledger.update(node, text, 0, 0, 100, 10, item);
        }
        assertEquals(-70, scroll());
        // The next four updates must give these scroll values in turn.
        int[] easing = {-55, -33, 0, 0};
        for (int i = 0; i < easing.length; i++) {
            Ledger.update(node, text, 0, 0, 100, 10, item);
            assertEquals(easing[i], scroll());
        }
    }

    @Test
    public void lookupScalesIds22And23AndFillsPlaceholder() {
        Descriptor six = new Descriptor();
        six.text = "x4By";
        // The descriptor at index 6 holds x4By; Lookup(22, 3) must describe it as x3000y, and
        // Lookup(7, 2) must keep 2 as its result.
        DataStore.getInstance().descriptors = new Descriptor[] {null, null, null, null, null, null, six, null};
        assertEquals("x3000y", new Lookup(22, 3).describe());
        assertEquals(2, new Lookup(7, 2).result);
    }

    static int pixel(javax.microedition.lcdui.Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte, so pixels compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void enginePiecesDrawOnTheGameViewGraphics() {
        // An 8 x 16 strip, red on top and blue below, is drawn by each piece onto the 100 x 40
        // frame, and the frame's pixels then show which part landed where.
        javax.microedition.lcdui.Image strip = javax.microedition.lcdui.Image.createImage(8, 16);
        javax.microedition.lcdui.Graphics g = strip.getGraphics();
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 8, 8);
        g.setColor(0x0000FF);
        g.fillRect(0, 8, 8, 8);
        javax.microedition.lcdui.Image frame = javax.microedition.lcdui.Image.createImage(100, 40);
        g = frame.getGraphics();
        // AnimatedSprite drawn at 0, 0 must give red at 4, 4; SpriteFrames frame 1 drawn at x 10
        // must give blue at 14, 4.
        new AnimatedSprite(strip, 0).draw(new Renderer(g), 0, 0, 8, 8);
        assertEquals(0xFF0000, pixel(frame, 4, 4));
        new SpriteFrames(strip, 8, 8).drawFrame(1, 10, 0, 0, 0, new GameGraphics(g));
        assertEquals(0x0000FF, pixel(frame, 14, 4));
        Animation effect = new Animation();
        effect.frames = new Animation.Frame[] {new Animation.Frame()};
        effect.frames[0].image = strip;
        effect.frames[0].offsetX = 4;
        Resources.animations = new Animation[] {effect};
        GameObject.objects.removeAllElements();
        // Spawns an effect at 20, 8 from Resources.animations, which holds only this effect. After
        // one update the frame must show blue at 24, 12, and after two more updates the object
        // must be gone from the list.
        Entity.spawn(1, 20, 8);
        ((GameObject) GameObject.objects.elementAt(0)).update(new GameScreen(g));
        assertEquals(0x0000FF, pixel(frame, 24, 12));
        ((GameObject) GameObject.objects.elementAt(0)).update();
        ((GameObject) GameObject.objects.elementAt(0)).update();
        assertEquals(0, GameObject.objects.size());
        assertEquals(72, new Backdrop(5, 5).items.size());
        Hud.graphics = new GameGraphics(g);
        new HeroStats().update();
        // HeroStats draws through Hud.graphics, so green must appear at 60, 2 on the frame.
        assertEquals(0x00FF00, pixel(frame, 60, 2));
        FullScreenState state = new FullScreenState();
        state.applyFullScreen();
        assertTrue(Host.owner == state && Host.screen == GameMidlet.instance.canvas);
    }

    @Test
    public void amountShowsThousandsWithHundredsOrTens() {
        // Each expected text begins with the thousands of limit: 3 for 3000, 1 for 1500, 1250 and
        // 1050, and 2 for 2005.
        b.taldanex.Amount amount = new b.taldanex.Amount();
        amount.limit = 3000;
        assertEquals("3", amount.describe());
        amount.limit = 1500;
        assertEquals("1465", amount.describe());
        amount.limit = 1250;
        assertEquals("14625", amount.describe());
        amount.limit = 1050;
        assertEquals("14605", amount.describe());
        amount.limit = 2005;
        assertEquals("24600", amount.describe());
    }

    @Test
    public void socketWrappersGiveNoStreamsWhenTheOpenFails() throws Exception {
        // The server is built only to take a free port and is closed at once, so the url points at
        // a port it no longer listens on.
        stubs.GameServer down = new stubs.GameServer(0);
        String url = "socket://127.0.0.1:" + down.getPort();
        down.close();
        Connection connection = new Connection(url, 0);
        // Both wrappers must give null for both streams, and closeConnection must still return
        // without throwing.
        assertTrue(connection.openOutputStream() == null && connection.openInputStream() == null);
        connection.closeConnection();
        SocketStreams streams = new SocketStreams(url, 0);
        assertTrue(streams.openOutput() == null && streams.openInput() == null);
        streams.closeConnection();
    }
}
