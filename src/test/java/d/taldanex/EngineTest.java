package d.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

import app.taldanex3.Service;
import lib.MidletHarness;
import stubs.GameServer;

// Program D's connection and its engine pieces, with the MIDlet running and the stand-in listening.
public class EngineTest {
	private static List menu;
	private static GameServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new GameServer(0).start();
		menu = MidletHarness.start("app.taldanex3.GameMidlet", server.getPort());
	}

	static String connect() throws Exception {
		MidletHarness.await(List.class);
		MidletHarness.choose(menu, "SocketWrapper");
		return ((Alert) MidletHarness.await(Alert.class)).getString();
	}

	static boolean running(Class type) {
		for (Iterator stacks = Thread.getAllStackTraces().values().iterator(); stacks.hasNext();) {
			StackTraceElement[] stack = (StackTraceElement[]) stacks.next();
			for (int i = 0; i < stack.length; i++) {
				if (stack[i].getClassName().equals(type.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	// The connect entry opens the session, with a DelayedRunner watching the connect.
	@Test
	public void connectOpensTheSession() throws Exception {
		assertEquals("SocketWrapper: true", connect());
		assertTrue(Service.session.isRunning);
		assertTrue(running(DelayedRunner.class));
	}

	// A frame from the server (the stand-in answers command 0 with command -27) waits in the pump while it
	// may not dispatch, then goes.
	@Test
	public void incomingFrameReachesThePump() throws Exception {
		connect();
		Dispatcher session = Service.session;
		session.canDispatch = false;
		Service.getInstance().send(new GameData((byte) 0));
		Vector queue = MessagePump.queueOf(session.pump);
		for (long end = System.currentTimeMillis() + 3000; queue.isEmpty() && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		assertEquals(-27, ((GameData) queue.elementAt(0)).command);
		session.canDispatch = true;
		for (long end = System.currentTimeMillis() + 3000; !queue.isEmpty() && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		assertTrue(queue.isEmpty());
	}

	// A load still pending when the runner stops waiting (an interrupt cuts its 20 s short) is given up:
	// the host is free again and its screen is shown.
	@Test
	public void delayedRunnerGivesUpAPendingLoad() throws Exception {
		GameHost host = new GameHost();
		host.pending = host.busy = true;
		host.screen = new Form("");
		Thread runner = new Thread(new DelayedRunner(host));
		runner.start();
		runner.interrupt();
		runner.join(3000);
		assertFalse(host.pending || host.busy);
		assertTrue(Resources.loaded);
		assertSame(host.screen, MidletHarness.await(Form.class));
		Navigation.show(MidletHarness.midlet());
	}

	// The engine pieces nothing in D calls yet: what they draw and what they return.
	@Test
	public void enginePiecesDrawAndReturn() throws Exception {
		// A strip of two 4x4 frames, white over black: frame 1 is the black one.
		Image strip = Image.createImage(4, 8);
		strip.getGraphics().fillRect(0, 4, 4, 4);
		assertEquals(2, Renderer.frameCount(strip));
		Image image = Image.createImage(4, 4);
		new Renderer(image.getGraphics()).paintTile(strip, 0, 2, 4, 1, 0, 0, 0);
		assertEquals(0, pixel(image, 0, 0));
		TileSheet sheet = new TileSheet(strip, 4, 4);
		assertEquals(2, sheet.rowCount);
		image = Image.createImage(4, 4);
		sheet.drawTile(1, 0, 0, 0, 0, new Painter(image.getGraphics()));
		assertEquals(0, pixel(image, 3, 3));
		// The marquee draws a text wider than its box inside the box only, then gives the clip back.
		image = Image.createImage(40, 20);
		Node node = new Node(image.getGraphics());
		Rules.update(node, "WWWWWWWW", 0, 0, 10, 20, new Tree(Font.STYLE_BOLD, Font.SIZE_LARGE, 0));
		assertEquals(40, node.g.getClipWidth());
		boolean inside = false;
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 20; y++) {
				inside |= x < 10 && pixel(image, x, y) != 0xffffff;
				assertTrue(x < 10 || pixel(image, x, y) == 0xffffff);
			}
		}
		assertTrue(inside);
		// A burst: 72 particles from one point, 5 degrees apart, of speed 3 to 10.
		ColorPalette burst = new ColorPalette(5, 6);
		assertEquals(72, burst.entries.size());
		Particle last = (Particle) burst.entries.elementAt(71);
		assertEquals(6, last.y);
		assertEquals(355, last.angle);
		assertTrue(last.speed >= 3 && last.speed <= 10);
		// The registries find what was registered by its key.
		ItemDef item = new ItemDef(1, "", (short) 0, (short) 7, (short) 9, 0L);
		Registry.register(item);
		assertSame(item, Registry.get((short) 7));
		Entry entry = new Entry("");
		entry.key = 3;
		EntryRegistry.register(entry);
		assertSame(entry, EntryRegistry.lookup((short) 3));
	}
}
