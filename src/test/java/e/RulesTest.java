/*
 * Checks the rules program E's jobs rely on by setting static state directly and reading the
 * statics the code writes. It covers route planning over Shared.lookup, which ground items Decoder
 * takes, one cleanup pass, the text ValueSettings gives for thousandths, and the drawing pieces
 * and registries nothing in E calls. Two tests start the MIDlet at port 1 before touching World or
 * drawing.
 */
package e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.taldanex4.Entity;
import app.taldanex4.EntryList;
import app.taldanex4.GameMap;
import app.taldanex4.ItemMap;
import app.taldanex4.Player;
import app.taldanex4.World;
import e.auto.Decoder;
import e.core.Shared;
import e.settings.Settings;
import e.taldanex.Animation;
import e.taldanex.Assets;
import e.taldanex.Definition;
import e.taldanex.DefinitionRegistry;
import e.taldanex.DrawContext;
import e.taldanex.FrameSprite;
import e.taldanex.Lookup;
import e.taldanex.NodePool;
import e.taldanex.Particle;
import e.taldanex.PooledObject;
import e.taldanex.RecordRegistry;
import e.taldanex.Sprite;
import e.taldanex.Starfield;
import e.taldanex.StringPool;
import e.taldanex.Tables;
import e.taldanex.TextFont;
import e.taldanex.ValueSettings;
import e.travel.Entry;
import e.travel.Worker;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import lib.MidletHarness;
import org.junit.Test;

// The rules the jobs of program E rest on, and the engine pieces that nothing in E calls.
public class RulesTest {
    @Test
    public void travelPlansTheMapsToTheTarget() throws Exception {
        // Map 1 leads to 4 and 2, map 2 to 3. From map 1, target 9 has no route and leaves only
        // [1]; target 3 gives 1, 2, 3 and pending 3.
        Shared.lookup.put(new Integer(1), exits(new int[] {4, 2}));
        Shared.lookup.put(new Integer(2), exits(new int[] {3}));
        Player.mapId = 1;
        Shared.fire(9);
        assertArrayEquals(new int[] {1}, Worker.maps);
        Shared.fire(3);
        assertArrayEquals(new int[] {1, 2, 3}, Worker.maps);
        assertEquals(3, Worker.pending);
        Shared.cancelled = true;
    }

    /**
     * Builds one map's exit list; only the target maps matter, so positions are 0.
     */
    private static EntryList exits(int[] maps) {
        EntryList exits = new EntryList("");
        for (int i = 0; i < maps.length; i++) {
            exits.addElement(new Entry(maps[i], 0, 0));
        }
        return exits;
    }

    /**
     * Resets Decoder, makes one item with ownerId -1 and the given template the only ground item,
     * runs one update and returns whether Decoder chose to pick.
     */
    private static boolean collects(int template) {
        Decoder.clears();
        Decoder.cinitclone();
        ItemMap item = new ItemMap();
        item.ownerId = -1;
        item.template.id = template;
        GameMap.itemList.removeAllElements();
        GameMap.itemList.addElement(item);
        Decoder.update();
        return Decoder.picking;
    }

    @Test
    public void collectingSkipsReservedItemsOrTakesOnlyListedOnes() {
        // Option 0 takes any template but the skipped ones (7 yes; 342 and 345 no); option 1 takes
        // only the ids in text (7 yes, 8 no).
        Settings.firstOption = 0;
        assertTrue(collects(7));
        assertFalse(collects(342));
        assertFalse(collects(345));
        Settings.firstOption = 1;
        Settings.text = "7";
        assertTrue(collects(7));
        assertFalse(collects(8));
    }

    // One pass of the cleanup takes every element, side by side ones too.
    @Test
    public void oneCleanupPassRemovesEveryMatch() throws Exception {
        MidletHarness.start("app.taldanex4.GameMidlet", 1);
        // Entities 1 to 3 have kind 0 and sit side by side, so one pass of each prune must remove
        // every match and leave a single entity.
        for (int i = 0; i < 4; i++) {
            World.primaryList.addElement("x");
            World.secondaryList.addElement("x");
            Entity other = new Entity();
            other.id = i + 1;
            other.kind = i == 3 ? 5 : 0;
            World.entities.addElement(other);
        }
        e.cleanup.Registry.pruneFirst();
        e.cleanup.Registry.pruneSecond();
        e.cleanup.Registry.pruneThird();
        assertEquals(0, World.primaryList.size() + World.secondaryList.size());
        assertEquals(1, World.entities.size());
    }

    @Test
    public void thousandthsKeepTheFractionsLeadingZero() {
        ValueSettings value = new ValueSettings();
        // The separator comes from the same table describe uses, so the checks hold whatever its
        // value.
        String separator = e.taldanex.Strings.get("46");
        // describe gives the whole part, the separator and two digits: 2050 gives 2 and 05, 2005
        // gives 2 and 00 with the last digit dropped, and 2250 gives 2 and 25.
        value.intValue5 = 2050;
        assertEquals("2" + separator + "05", value.describe());
        value.intValue5 = 2005;
        assertEquals("2" + separator + "00", value.describe());
        value.intValue5 = 2250;
        assertEquals("2" + separator + "25", value.describe());
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void enginePiecesDrawAndKeep() throws Exception {
        MidletHarness.start("app.taldanex4.GameMidlet", 1);
        // Art of two frames, 2 x 3 pixels each, stacked: red above blue.
        Image art = Image.createImage(2, 6);
        Graphics paint = art.getGraphics();
        paint.setColor(0xFF0000);
        paint.fillRect(0, 0, 2, 3);
        paint.setColor(0x0000FF);
        paint.fillRect(0, 3, 2, 3);
        Image screen = Image.createImage(60, 20);
        DrawContext g = new DrawContext();
        g.g = screen.getGraphics();
        // Sprite cuts 2 x 3 frames from the art; frame 1 is the blue lower half, so (1, 2) is
        // blue.
        new Sprite(art, 2, 3).drawFrame(1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(0x0000FF, pixel(screen, 1, 2));
        // The red region at (0, 0), 1 wide and 3 high, lands at x 5, so (5, 2) is red.
        new FrameSprite(art, 0).paint(g, 0, 0, 5, 0, 1, 3, Graphics.TOP | Graphics.LEFT);
        assertEquals(0xFF0000, pixel(screen, 5, 2));
        // An effect: one frame, drawn centred, played twice, then it leaves the pool.
        Animation.Frame frame = new Animation.Frame();
        frame.image = art;
        Animation effect = new Animation();
        effect.frames = new Animation.Frame[] {frame};
        Assets.animations = new Animation[] {effect};
        // Centred at (10, 10), the 2 x 6 art covers x 9 to 10 and y 7 to 12, so (10, 9) is red and
        // (10, 12) blue; a second release ends the second play and removes the node.
        NodePool.push(1, 10, 10);
        NodePool node = (NodePool) PooledObject.pool.lastElement();
        node.process(g);
        assertEquals(0xFF0000, pixel(screen, 10, 9));
        assertEquals(0x0000FF, pixel(screen, 10, 12));
        node.release();
        node.release();
        assertFalse(PooledObject.pool.contains(node));
        // The marquee centres a short text in its area and restores the clip.
        g.g.setColor(0);
        g.g.fillRect(0, 0, 60, 20);
        Lookup.draw(g, "H", 20, 0, 20, 20, new TextFont(0xFFFFFF));
        int lit = 0;
        int offset = 0;
        // Over lit pixels, the sum of x - 30 stays within 2 per pixel only if the text's centre is
        // within 2 px of x 30, the middle of the area from x 20 to 40.
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 20; y++) {
                lit += pixel(screen, x, y) != 0 ? 1 : 0;
                offset += pixel(screen, x, y) != 0 ? x - 30 : 0;
            }
        }
        assertTrue(lit + " " + offset, lit > 0 && Math.abs(offset) <= 2 * lit);
        assertEquals(60, g.g.getClipWidth());
        Field field = Starfield.class.getDeclaredField("particles");
        field.setAccessible(true);
        // particles is private; 72 particles 5 degrees apart put the last at angle 355.
        Vector particles = (Vector) field.get(new Starfield(4, 5));
        assertEquals(72, particles.size());
        Particle last = (Particle) particles.lastElement();
        assertEquals(355, last.angle);
        assertTrue(last.x == 4 && last.speed >= 3 && last.speed <= 10);
        // Each registry must return the very object registered under its key.
        e.taldanex.Entry entry = new e.taldanex.Entry();
        entry.key = 5;
        RecordRegistry.register(entry);
        assertSame(entry, RecordRegistry.find((short) 5));
        Definition definition = new Definition();
        definition.row = 6;
        DefinitionRegistry.register(definition);
        assertSame(definition, DefinitionRegistry.lookup((short) 6));
        StringPool.secondName = "b";
        // Index 1 must give secondName, and index 9 the empty string.
        assertEquals("b", Tables.getString(1));
        assertEquals("", Tables.getString(9));
    }
}
