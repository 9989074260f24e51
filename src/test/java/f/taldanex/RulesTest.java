/*
 * Checks single classes directly instead of through the menu: the dispatcher's queue, the ticker's
 * cap, the state poller's change report, pruning, the timed-row table, and a set of drawing and
 * lookup pieces. These classes keep their data in static fields, so each test sets the static
 * state it reads before checking. Drawing is checked by reading pixels back from mutable Images.
 */
package f.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.taldanex5.Actor;
import app.taldanex5.Game;
import app.taldanex5.States;
import app.taldanex5.World;
import f.cache.RegistryCache;
import f.monitor.StatePoller;
import f.ticker.Ticker;
import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// Rules that program F's jobs rest on.
public class RulesTest {
	// Images need the device that the started MIDlet brings; no server is used here.
	@BeforeClass
	public static void start() throws Exception {
		MidletHarness.start("app.taldanex5.GameMidlet", 1);
	}

	static Item item(int id) {
		Item item = new Item();
		// The id is narrowed to short, so values outside -32768 to 32767 would wrap; the ids used
		// here fit.
		item.id = (short) id;
		return item;
	}

	@Test
	public void dispatcherHoldsFramesUntilIdleThenMarksTheAwaitedCommand() throws Exception {
		Sink sink = new Sink();
		sink.isRunning = true;
		sink.reader = new Reader((byte) -27);
		Dispatcher pump = new Dispatcher(sink);
		new Thread(pump).start();
		pump.enqueue(item(1));
		pump.enqueue(item(-27));
		Thread.sleep(100);
		// While the sink is not idle, both frames must still be queued after 100 ms and the reader
		// awaiting command -27 must not be done.
		assertEquals(2, Dispatcher.queueOf(pump).size());
		assertFalse(sink.reader.done);
		sink.isIdle = true;
		for (int i = 0; i < 100 && !sink.reader.done; i++) {
			Thread.sleep(10);
		}
		sink.isRunning = false;
		// Once the sink is idle, the queue must drain and the reader be marked done within about 1
		// s.
		assertTrue(sink.reader.done);
		assertEquals(0, Dispatcher.queueOf(pump).size());
	}

	@Test
	public void tickerKeepsTheFiveLatestLines() throws Exception {
		// Earlier lines are cleared first, so seven adds must leave exactly five.
		Ticker.cinitclone();
		for (int i = 0; i < 7; i++) {
			Ticker.addLimited("line " + i);
		}
		// messages is private, so it is read by reflection.
		Field kept = Ticker.class.getDeclaredField("messages");
		kept.setAccessible(true);
		assertEquals(5, ((Vector) kept.get(null)).size());
	}

	@Test
	public void statePollerReportsOnlyChanges() {
		States.currentMode = 1;
		States.currentPhase = 2;
		// The first call's result is ignored because it may report a change left from earlier
		// tests; after it, unchanged state gives false, and a new phase gives true once, then
		// false.
		StatePoller.checkState();
		assertFalse(StatePoller.checkState());
		States.currentPhase = 3;
		assertTrue(StatePoller.checkState());
		assertFalse(StatePoller.checkState());
	}

	@Test
	public void pruningKeepsStatusFiveAndTheLocalGroup() {
		Actor ally = new Actor();
		Actor fixed = new Actor();
		Actor stranger = new Actor();
		// ally shares the local group and fixed has status 5; stranger has neither and is removed,
		// leaving ally first.
		ally.groupId = Actor.getLocal().groupId;
		fixed.groupId = stranger.groupId = 7;
		fixed.status = 5;
		World.actors.addElement(stranger);
		World.actors.addElement(ally);
		World.actors.addElement(fixed);
		RegistryCache.pruneC();
		assertEquals(2, World.actors.size());
		assertSame(ally, World.actors.elementAt(0));
	}

	static ElementTable row(int id, int count, int max) {
		ElementTable row = new ElementTable();
		row.id = id;
		row.count = count;
		row.maxCount = max;
		return row;
	}

	@Test
	public void timedRowsReplaceSameIdDropExhaustedAndStayCapped() {
		ElementTable.cinitclone();
		ElementTable.register(row(1, 3, 3), -1, false);
		ElementTable.register(row(2, 0, 0), -1, false);
		ElementTable.register(row(3, 0, 0), -1, false);
		// Three registers leave two rows, and registering id 3 again with the flag true leaves a
		// row with count 1 first.
		assertEquals(2, ElementTable.entries.size());
		ElementTable.register(row(3, 1, 0), -1, true);
		assertEquals(1, ((ElementTable) ElementTable.entries.elementAt(0)).count);
		for (int i = 10; i < 40; i++) {
			ElementTable.register(row(i, 0, 0), 0, false);
		}
		// Thirty more ids, 10 to 39, leave exactly 20 rows, with the newest, 39, first.
		assertEquals(20, ElementTable.entries.size());
		assertEquals(39, ((ElementTable) ElementTable.entries.elementAt(0)).id);
	}

	static Image filled(int width, int height, int color) {
		Image image = Image.createImage(width, height);
		Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		return image;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Alpha is masked off so only RGB is compared.
		return rgb[0] & 0xFFFFFF;
	}

	// The engine pieces that nothing in F calls yet: what they draw, keep and return.
	@Test
	public void enginePiecesDrawKeepAndReturn() throws Exception {
		Image screen = filled(100, 40, 0);
		Graphics g = screen.getGraphics();
		Image dot = filled(4, 4, 0xFFFFFF);
		// An effect plays its frames twice at its place, then goes.
		Assets.effectAnimations = new Animation[] {new Animation(new Animation.Frame[] {new Animation.Frame(dot, 1, 2)})};
		f.taldanex.Actor.spawn(1, 10, 10);
		f.taldanex.Actor effect = (f.taldanex.Actor) Entity.entities.lastElement();
		effect.tick(new Scene(g, 0));
		// One tick draws the white dot at the frame's offset (1, 2) from (10, 10), so pixel (11,
		// 12) is white; the second step removes the effect.
		assertEquals(0xFFFFFF, pixel(screen, 11, 12));
		effect.step();
		assertTrue(Entity.entities.contains(effect));
		effect.step();
		assertFalse(Entity.entities.contains(effect));
		assertEquals(72, new Palette(100, 40).entries.size());
		// Frames are stacked: frame 1 of a red-over-green sheet is green.
		Image sheet = filled(4, 8, 0xFF0000);
		Graphics sheetGraphics = sheet.getGraphics();
		sheetGraphics.setColor(0x00FF00);
		sheetGraphics.fillRect(0, 4, 4, 4);
		// A 4 × 8 sheet cut into 4 × 4 frames has 2 rows, and frame 1 drawn at (20, 20) puts green
		// at (21, 21).
		SpriteSheet sprites = new SpriteSheet(sheet, 4, 4);
		assertEquals(2, sprites.rows);
		sprites.drawFrame(1, 20, 20, 0, Graphics.TOP | Graphics.LEFT, g);
		assertEquals(0x00FF00, pixel(screen, 21, 21));
		// Calc sets the area the renderer draws in: from x 60, one pixel high.
		Calc calc = new Calc();
		calc.step = 27;
		Game.tick = 0;
		calc.configure();
		new Sprite(dot, 0).render(new Renderer(g), 58, 0, 4, 4);
		// The 4-pixel dot rendered from x 58 shows only inside the area: white at (60, 0), black
		// at (58, 0) to its left and at (60, 1) below it.
		assertEquals(0xFFFFFF, pixel(screen, 60, 0));
		assertEquals(0, pixel(screen, 58, 0));
		assertEquals(0, pixel(screen, 60, 1));
		// A text wider than its box starts to scroll after 50 calls.
		Field scrolled = Walker.class.getDeclaredField("index");
		scrolled.setAccessible(true);
		for (int i = 0; i < 52; i++) {
			Walker.update(g, "a text far wider than the box", 0, 0, 20, 10, new Node());
			// The index stays 0 for calls 0 to 49 and then rises by one each call: call 50 gives
			// 1, call 51 gives 2.
			assertEquals(i < 50 ? 0 : i - 49, scrolled.getInt(null));
		}
		// The pointer in the centre soft-key area hits the node selected there.
		Node node = new Node();
		Stage.selection = new Stage.Selection();
		Stage.selection.primary = node;
		Stage.active = Stage.ready = true;
		Stage.screenWidth = Stage.screenHeight = 100;
		ChainMatcher.width = 20;
		ChainMatcher.height = 10;
		Stage.pointerX = 45;
		Stage.pointerY = 95;
		// On a 100 × 100 screen with a 20 × 10 area, (45, 95) lies in the bottom centre and hits,
		// while (45, 50) misses.
		assertTrue(ChainMatcher.matches(node));
		Stage.pointerY = 50;
		assertFalse(ChainMatcher.matches(node));
		ItemRegistry.register(item(5));
		assertEquals(5, ItemRegistry.lookup((short) 5).id);
		Entry entry = new Entry();
		entry.id = 7;
		Registry.register(entry);
		assertSame(entry, Registry.lookup((short) 7));
		TextBuilder total = new TextBuilder();
		total.total = 3000;
		assertEquals("3", total.buildString());
		total.total = 2500;
		// 3000 gives "3" and 2500 starts with 2 and ends with 5, while 2050 must end in "05", so a
		// zero after the first digit is kept.
		assertTrue(total.buildString().startsWith("2") && total.buildString().endsWith("5"));
		total.total = 2050;
		assertTrue(total.buildString().endsWith("05"));
	}
}
