package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import client.Reporter;
import client.State;
import lib.MidletHarness;

// The engine pieces that nothing in the program calls yet, drawing on a frame of their own.
public class EngineTest {
    private static final int RED = 0xFFFF0000;

    private static int pixel(Image frame, int x, int y) {
        int[] rgb = new int[1];
        frame.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    // Whether anything but white was drawn in the box.
    private static boolean drawn(Image frame, int x, int y, int width, int height) {
        int[] rgb = new int[width * height];
        frame.getRGB(rgb, 0, width, x, y, width, height);
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xFFFFFF) != 0xFFFFFF) {
                return true;
            }
        }
        return false;
    }

    // A limit in thousands: whole, else two digits after the separator (the "46" text).
    @Test
    public void resultFormatterShowsThousands() {
        ResultFormatter result = new ResultFormatter();
        int[] limits = {3000, 2500, 2250, 2050, 2005};
        String[] texts = {"3", "2.5", "2.25", "2.05", "2.00"};
        for (int i = 0; i < limits.length; i++) {
            result.limit = limits[i];
            assertEquals(texts[i].replace(".", TextResources.get("46")), result.toText());
        }
    }

    @Test
    public void piecesDrawOnTheFrame() throws Exception {
        MidletHarness.start("taldanex.GameMidlet", 1);
        // the game loop would tick the effect cell away
        GameLoop.running = false;
        Thread.sleep(300);
        Image red = Image.createImage(4, 8);
        Graphics g = red.getGraphics();
        g.setColor(RED);
        g.fillRect(0, 0, 4, 8);
        Frames.images = new Image[] {red};
        Frames.frameInfo = new int[][] {{4, 8, 4}};
        Image frame = Image.createImage(120, 60);
        Node node = new Node(frame.getGraphics());

        // an effect cell draws its tile centred on its place
        Tile tile = new Tile();
        Grid grid = new Grid();
        grid.cells = new Tile[] {tile};
        Data.grids = new Grid[] {grid};
        Cell.spawn(1, 10, 10);
        ((Cell) Pool.cells.lastElement()).tick(node);
        assertEquals(RED, pixel(frame, 10, 10));
        // a tile sheet draws its second item, a sprite its whole image, at their top left
        new TileSheet(0).draw(1, 20, 0, 0, 20, node);
        assertEquals(RED, pixel(frame, 20, 0));
        assertEquals(0xFFFFFFFF, pixel(frame, 20, 4));
        new SpriteRenderer(red, 0).draw(node, 30, 0, 0, 20);
        assertEquals(RED, pixel(frame, 30, 7));

        // a text is drawn inside its box alone
        HeroStats.draw(node, "a long line of text", 40, 0, 30, 20, new GameFont(Font.getDefaultFont()));
        assertTrue(drawn(frame, 40, 0, 30, 20));
        assertFalse(drawn(frame, 70, 0, 50, 20));
        assertEquals(120, node.g.getClipWidth());

        assertEquals(72, new Emitter(5, 5).particles.size());

        // the dialog's text, drawn at the bottom; nothing in phase 5
        client.Layout.offset = 60;
        Reporter.suffix = "text";
        State.phase = 5;
        new Reporter().report(new client.Session(frame.getGraphics(), 120, 60));
        assertFalse(drawn(frame, 0, 40, 120, 20));
        State.phase = 0;
        new Reporter().report(new client.Session(frame.getGraphics(), 120, 60));
        assertTrue(drawn(frame, 0, 40, 120, 20));
    }
}
