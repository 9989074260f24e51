package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

import app.taldanex3.Service;
import d.ui.GameCanvas;
import d.ui.Timing;
import lib.MidletHarness;

// The message canvas and the connect entry of program D, opened from the main menu.
public class ScreensTest {
	private static List menu;

	@BeforeClass
	public static void start() throws Exception {
		menu = MidletHarness.start("app.taldanex3.GameMidlet", 1);
	}

	// The canvas runs the loop at 100 ms while shown; any key restores the interval and the menu.
	@Test
	public void gameCanvasClosesOnAnyKey() throws Exception {
		MidletHarness.await(List.class);
		long interval = Timing.interval;
		MidletHarness.choose(menu, "GameCanvas");
		GameCanvas canvas = (GameCanvas) MidletHarness.await(GameCanvas.class);
		assertEquals(100L, Timing.interval);
		Method key = javax.microedition.lcdui.Canvas.class.getDeclaredMethod("keyPressed", int.class);
		key.setAccessible(true);
		key.invoke(canvas, 53);
		assertEquals(menu, MidletHarness.await(List.class));
		assertEquals(interval, Timing.interval);
	}

	// With no server at the Server-URL the connect entry answers false.
	@Test
	public void connectWithoutServerAnswersFalse() throws Exception {
		MidletHarness.await(List.class);
		MidletHarness.choose(menu, "SocketWrapper");
		assertEquals("SocketWrapper: false", ((Alert) MidletHarness.await(Alert.class)).getString());
		assertNull(Service.session);
	}
}
