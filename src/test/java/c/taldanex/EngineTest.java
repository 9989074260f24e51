package c.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

import app.taldanex2.Fonts;
import c.Container;
import lib.MidletHarness;

// Program C's engine pieces that nothing in the program calls yet, drawn on the program's own
// graphics and fonts, with the game loop of the started MIDlet (no server listens on port 1).
public class EngineTest {
    private static List menu;

    @BeforeClass
    public static void start() throws Exception {
        menu = MidletHarness.start("app.taldanex2.GameMidlet", 1);
    }

    private static int rgb(Image image, int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        return pixel[0] & 0xffffff;
    }

    // A red image of the size.
    private static Image red(int width, int height) {
        Image image = Image.createImage(width, height);
        Graphics g = image.getGraphics();
        g.setColor(0xff0000);
        g.fillRect(0, 0, width, height);
        return image;
    }

    @Test
    public void connectWithoutAServerShowsFalse() throws Exception {
        MidletHarness.choose(menu, "Connect");
        assertEquals("false", ((Alert) MidletHarness.await(Alert.class)).getString());
    }

    // Sprite and Settings go by the loop's count: Sprite steps once every 1000, Settings alternates
    // its offset every 5 of 10.
    @Test
    public void frameCountersFollowTheGameLoop() throws Exception {
        for (int i = 0; i < 100 && Counter.count == 0; i++) Thread.sleep(20);
        assertTrue(Counter.count > 0 && Counter.count < 1000);
        Image target = Image.createImage(20, 20);
        Sprite sprite = new Sprite(red(8, 4), 2);
        sprite.paint(new Painter(target.getGraphics()), 5, 1, 5, 0, 4, 4, Graphics.TOP | Graphics.LEFT);
        assertEquals(0xff0000, rgb(target, 5, 5));
        assertEquals(0, sprite.tick);
        Settings settings = new Settings();
        boolean up = false, down = false;
        for (int i = 0; i < 100 && !(up && down); i++) {
            settings.update();
            up |= Scheduler.values[2] == 4;
            down |= Scheduler.values[2] == 3;
            Thread.sleep(20);
        }
        assertTrue(up && down);
    }

    // Thousandths under a hundred keep their leading zero.
    @Test
    public void amountShowsThousandthsUnderAHundred() {
        Amount amount = new Amount();
        amount.value = 2050;
        assertEquals("2" + StringDecoder.decode("46") + "05", amount.formatAmount());
        amount.value = 2250;
        assertEquals("2" + StringDecoder.decode("46") + "25", amount.formatAmount());
    }

    @Test
    public void enginePiecesDrawOnTheProgramsGraphics() throws Exception {
        Image target = Image.createImage(100, 100); // white
        Graphics g = target.getGraphics();
        // Chunker writes the text inside its box and gives the clip back.
        Chunk chunk = new Chunk(g);
        g.setColor(0);
        g.fillRect(0, 0, 100, 20);
        Chunker.draw(chunk, "88", 0, 0, 50, 20, Fonts.normal);
        assertEquals(100, g.getClipWidth());
        boolean text = false;
        for (int x = 0; x < 50; x++) for (int y = 0; y < 20; y++) text |= rgb(target, x, y) != 0;
        assertTrue(text);
        // TileSheet draws a frame (rows high) of its image.
        new TileSheet(red(4, 8), 4, 4).drawFrame(1, 10, 30, 0, Graphics.TOP | Graphics.LEFT, new Painter(g));
        assertEquals(0xff0000, rgb(target, 13, 33));
        assertEquals(0xffffff, rgb(target, 13, 34));
        // An effect draws its frame at its place until it has played twice.
        GMap.frames = new Image[] {red(2, 2)};
        Effects.animations = new Animation[] {new Animation(new Animation.Frame[] {new Animation.Frame(0, 1, 1)})};
        PoolEntry.add(1, 40, 40);
        PoolEntry effect = (PoolEntry) BaseEntry.list.lastElement();
        effect.update(new DrawContext(g));
        assertEquals(0xff0000, rgb(target, 41, 41));
        effect.tick();
        effect.tick();
        assertTrue(BaseEntry.list.isEmpty());
        // A field holds its particles in the colours of its palette.
        ParticleField field = new ParticleField(100, 50);
        assertEquals(72, field.particles.size());
        Particle last = (Particle) field.particles.lastElement();
        assertTrue(last.size >= 3 && last.size <= 10 && last.angle == 355);
        // Positioner takes back the paint's translation, clips it to the entry's size and, with the panel
        // hidden, moves it to its anchor.
        Slot slot = new Slot(g);
        g.translate(5, 7);
        Entry.width = 40;
        Entry.height = 30;
        Container.layout.getPanel().visible = true;
        Positioner positioner = new Positioner();
        positioner.arrange(slot);
        assertEquals(0, g.getTranslateX() + g.getTranslateY());
        assertEquals(40, g.getClipWidth());
        assertEquals(30, g.getClipHeight());
        Container.layout.getPanel().visible = false;
        Entry.previous = new Entry(0, "", (short) 0, (short) 0, (short) 0, 0);
        positioner.anchor = 3;
        positioner.padding = 1;
        positioner.origin = 2;
        positioner.arrange(slot);
        assertEquals(5, g.getTranslateX());
        assertEquals(4, g.getTranslateY());
        // The registries find what was registered under its key.
        Entry entry = new Entry(1, "", (short) 0, (short) 9, (short) 0, 0);
        Registry.register(entry);
        assertSame(entry, Registry.find((short) 9));
        TableRecord record = new TableRecord();
        record.key = 4;
        TableEntry.register(record);
        assertSame(record, TableEntry.lookup((short) 4));
    }
}
