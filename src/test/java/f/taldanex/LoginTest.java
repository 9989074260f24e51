/*
 * Plays the game server on a loopback ServerSocket, so each test accepts the client's connection
 * and controls what follows: an answer, a closed socket, or silence. Frames go as a command byte,
 * an int length and the payload, in both directions. login waits for the earlier session to stop
 * running, so the tests share one MIDlet.
 */
package f.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import app.taldanex5.Game;
import app.taldanex5.GameMidlet;
import app.taldanex5.Player;
import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// Program F's login against a server that this test plays: it answers, fails or stays silent.
public class LoginTest {
	static ServerSocket server;
	static List menu;

	@BeforeClass
	public static void start() throws Exception {
		// Backlog 5, loopback only; the 10 s accept timeout makes login throw instead of hanging
		// if the client never connects.
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		server.setSoTimeout(10000);
		menu = MidletHarness.start("app.taldanex5.GameMidlet", server.getLocalPort());
	}

	// Picks the connect entry once the last session has ended and returns the server's side of it.
	static Socket login() throws Exception {
		// Waits up to 500 × 20 ms, about 10 s, for an earlier session to stop running.
		for (int i = 0; i < 500 && GameMidlet.session != null && GameMidlet.session.running; i++) {
			Thread.sleep(20);
		}
		MidletHarness.choose(menu, "TaldaNexLauncher");
		Socket client = server.accept();
		client.setSoTimeout(20000);
		return client;
	}

	static Form open(String entry) throws Exception {
		MidletHarness.choose(menu, entry);
		return (Form) MidletHarness.await(Form.class);
	}

	@Test
	public void theLoginNameBecomesThePlayersAndTextFramesReachTheTicker() throws Exception {
		Form form = open("SettingsForm");
		((TextField) form.get(5)).setString("Ann");
		MidletHarness.fire(form, MidletHarness.command(form, 0));
		MidletHarness.await(Alert.class);
		Socket client = login();
		DataInputStream in = new DataInputStream(client.getInputStream());
		assertEquals(0, in.readByte());
		// The length is skipped; the payload starts with the saved name as UTF.
		in.readInt();
		assertEquals("Ann", in.readUTF());
		DataOutputStream out = new DataOutputStream(client.getOutputStream());
		// An empty frame of command -27, then command 9 whose 6-byte payload is writeUTF("line"):
		// two length bytes plus four characters.
		out.writeByte(-27);
		out.writeInt(0);
		out.writeByte(9);
		out.writeInt(6);
		out.writeUTF("line");
		out.flush();
		assertSame(GameMidlet.gameScreen, MidletHarness.await(app.taldanex5.Canvas.class));
		assertEquals("Ann", Player.getCurrent().name);
		// The line shows its age in whole seconds, so it draws from the first second on.
		Thread.sleep(1200);
		// The node is added only for this paint and removed right after, so other tests do not see
		// it.
		app.taldanex5.Node target = new app.taldanex5.Node();
		target.kind = 5;
		target.x = 30;
		Game.entities.addElement(target);
		int width = GameMidlet.gameScreen.getWidth();
		Image image = Image.createImage(width, 70);
		Method paint = Canvas.class.getDeclaredMethod("paint", Graphics.class);
		paint.setAccessible(true);
		paint.invoke(GameMidlet.gameScreen, image.getGraphics());
		Game.entities.removeElement(target);
		int[] pixels = new int[20 * 20];
		// A 20 × 20 square starting at x = width - 22, y = 50 must hold at least one pure white
		// pixel, and pixel (10, 0) must be pure red.
		image.getRGB(pixels, 0, 20, width - 22, 50, 20, 20);
		int lit = 0;
		for (int i = 0; i < pixels.length; i++) {
			lit += (pixels[i] & 0xFFFFFF) == 0xFFFFFF ? 1 : 0;
		}
		assertTrue(lit > 0);
		image.getRGB(pixels, 0, 1, 10, 0, 1, 1);
		assertEquals(0xFF0000, pixels[0] & 0xFFFFFF);
		client.close();
	}

	@Test
	public void aFailedLoginLeavesTheUserWhereTheyAre() throws Exception {
		long start = System.currentTimeMillis();
		login().close();
		// The launcher pauses 500 ms, then ends the login once and shows the menu.
		for (int i = 0; i < 100 && Session.current != GameMidlet.session; i++) {
			Thread.sleep(20);
		}
		for (int i = 0; i < 500 && Session.current != null; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(200);
		assertSame(menu, MidletHarness.current());
		Form form = open("SettingsScreen");
		// Sleeps until one second past Watcher.TIMEOUT, counted from this test's start; the form
		// must then still be shown, so no late end of the failed login replaced it.
		Thread.sleep(Watcher.TIMEOUT + 1000 - (System.currentTimeMillis() - start));
		assertSame(form, MidletHarness.current());
		MidletHarness.fire(form, MidletHarness.command(form, 1));
		MidletHarness.await(List.class);
	}

	@Test
	public void aLoginWithNoAnswerEndsAfterFifteenSeconds() throws Exception {
		Socket client = login();
		long start = System.currentTimeMillis();
		DataInputStream in = new DataInputStream(client.getInputStream());
		assertEquals(0, in.readByte());
		// The login frame is read whole, so the next read waits for whatever the client does next.
		in.readFully(new byte[in.readInt()]);
		open("SettingsScreen");
		// The watcher ends the login: the session closes its socket and shows the menu.
		assertEquals(-1, in.read());
		// One second less than TIMEOUT is allowed, since start is taken only after the connection
		// is accepted.
		assertTrue(System.currentTimeMillis() - start >= Watcher.TIMEOUT - 1000);
		assertTrue(!GameMidlet.session.running);
		assertSame(menu, MidletHarness.await(List.class));
		// The menu shows once: a form opened at once stays.
		Form form = open("SettingsScreen");
		Thread.sleep(1000);
		assertSame(form, MidletHarness.current());
		MidletHarness.fire(form, MidletHarness.command(form, 1));
		MidletHarness.await(List.class);
		client.close();
	}
}
