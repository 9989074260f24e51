package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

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

	// OK hands the text to the text box's owner, enables it again and goes back to the menu.
	@Test
	public void textBoxHandsTheTextToItsOwner() throws Exception {
		MidletHarness.await(List.class);
		MidletHarness.choose(menu, "TextCommandListener");
		TextBox box = (TextBox) MidletHarness.await(TextBox.class);
		assertTrue(!TextInput.instance.enabled);
		box.setString("hello");
		MidletHarness.fire(box, MidletHarness.command(box, 0));
		assertEquals("hello", TextInput.instance.text);
		assertTrue(TextInput.instance.enabled);
		assertEquals(menu, MidletHarness.await(List.class));
	}
}
