package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import app.taldanex3.Service;
import d.taldanex.TextInput;
import d.ui.GameCanvas;
import d.ui.Timing;
import lib.MidletHarness;

// The message canvas and the text box of program D, opened from the main menu.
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

	// The text box disables its owner while it is shown; OK enables it again and goes back to the menu.
	@Test
	public void textBoxReturnsToTheMenu() throws Exception {
		MidletHarness.await(List.class);
		MidletHarness.choose(menu, "TextCommandListener");
		TextBox box = (TextBox) MidletHarness.await(TextBox.class);
		assertFalse(TextInput.instance.enabled);
		MidletHarness.fire(box, MidletHarness.command(box, 0));
		assertTrue(TextInput.instance.enabled);
		assertEquals(menu, MidletHarness.await(List.class));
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
