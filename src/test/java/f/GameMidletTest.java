package f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Method;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import app.taldanex5.Actor;
import app.taldanex5.Game;
import app.taldanex5.GameState;
import app.taldanex5.GameMidlet;
import app.taldanex5.Player;
import app.taldanex5.States;
import app.taldanex5.Node;
import app.taldanex5.World;
import f.taldanex.Dispatcher;
import f.taldanex.Item;
import f.taldanex.Sink;
import f.ui.GameThread;
import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// Program F's jobs, tried from its main menu against the game-server stand-in.
public class GameMidletTest {
	static stubs.GameServer server;
	static List menu;

	@BeforeClass
	public static void start() throws Exception {
		server = new stubs.GameServer(0).start();
		menu = MidletHarness.start("app.taldanex5.GameMidlet", server.getPort());
	}

	// Picks the entry and waits for its form.
	static Form open(String entry) throws Exception {
		Displayable before = MidletHarness.current();
		MidletHarness.choose(menu, entry);
		for (int i = 0; i < 500 && (MidletHarness.current() == before || !(MidletHarness.current() instanceof Form)); i++) {
			Thread.sleep(20);
		}
		return (Form) MidletHarness.current();
	}

	static void set(Form form, int item, String text) {
		((TextField) form.get(item)).setString(text);
	}

	// Fires OK and returns record 1 of the store the form's class keeps.
	static DataInputStream save(Form form, String owner) throws Exception {
		MidletHarness.fire(form, MidletHarness.command(form, 0));
		for (int i = 0; i < 500 && MidletHarness.current() == form; i++) {
			Thread.sleep(20);
		}
		assertTrue(MidletHarness.current() != form);
		return MidletHarness.record("f." + owner);
	}

	static void connect() throws Exception {
		if (f.taldanex.Session.current == null) {
			MidletHarness.choose(menu, "TaldaNexLauncher");
			assertSame(GameMidlet.gameScreen, MidletHarness.await(app.taldanex5.Canvas.class));
		}
	}

	static void waitFor(boolean[] done, Runnable check) throws Exception {
		for (int i = 0; i < 300 && !done[0]; i++) {
			check.run();
			Thread.sleep(20);
		}
	}

	@Test
	public void uiOptionsScreenSavesChoiceAndNumbers() throws Exception {
		Form form = open("ui.OptionsScreen");
		((ChoiceGroup) form.get(1)).setSelectedIndex(2, true);
		set(form, 2, "5");
		set(form, 3, "6");
		set(form, 4, "7");
		DataInputStream in = save(form, "ui.OptionsScreen");
		assertEquals(2, in.readByte());
		assertEquals(5, in.readInt());
		assertEquals(6, in.readInt());
		assertEquals(7, in.readInt());
		assertEquals(6, f.config.Settings.value);
	}

	@Test
	public void recordStoreScreenSavesTwoChoices() throws Exception {
		Form form = open("RecordStoreScreen");
		((ChoiceGroup) form.get(3)).setSelectedIndex(1, true);
		DataInputStream in = save(form, "ui.RecordStoreScreen");
		assertEquals(0, in.readByte());
		assertEquals(1, in.readByte());
		assertEquals(1, f.config.Settings.optionTwo);
	}

	@Test
	public void settingsFormSavesModeSoundAndName() throws Exception {
		Form form = open("SettingsForm");
		((ChoiceGroup) form.get(2)).setSelectedIndex(1, true);
		set(form, 5, " Ann ");
		DataInputStream in = save(form, "ui.SettingsForm");
		assertEquals(1, in.readByte());
		assertEquals(0, in.readByte());
		assertEquals("Ann", in.readUTF());
	}

	@Test
	public void settingsScreenSavesModeAndDelay() throws Exception {
		Form form = open("SettingsScreen");
		((ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
		set(form, 2, "2500");
		DataInputStream in = save(form, "settings.SettingsScreen");
		assertEquals(1, in.readByte());
		assertEquals(2500L, in.readLong());
		assertEquals(2500L, f.core.Preferences.delay);
	}

	@Test
	public void screenOptionsScreenSavesOptionsAndDifficulty() throws Exception {
		Form form = open("screen.OptionsScreen");
		set(form, 2, "12");
		set(form, 3, "300");
		((ChoiceGroup) form.get(5)).setSelectedIndex(3, true);
		DataInputStream in = save(form, "screen.OptionsScreen");
		assertEquals(0, in.readByte());
		assertEquals(12, in.readInt());
		assertEquals(300, in.readInt());
		assertEquals(3, in.readByte());
	}

	@Test
	public void messageCanvasSlowsTheLoopUntilAKeyGoesToTheGameScreen() throws Exception {
		long sleep = GameThread.sleepTime;
		MidletHarness.choose(menu, "GameCanvas");
		Displayable canvas = MidletHarness.await(f.ui.GameCanvas.class);
		assertEquals(100L, GameThread.sleepTime);
		Method key = javax.microedition.lcdui.Canvas.class.getDeclaredMethod("keyPressed", int.class);
		key.setAccessible(true);
		key.invoke(canvas, new Integer(-5));
		assertSame(GameMidlet.gameScreen, MidletHarness.await(app.taldanex5.Canvas.class));
		assertEquals(sleep, GameThread.sleepTime);
	}

	@Test
	public void textBoxAnswerReturnsToFullGameScreen() throws Exception {
		MidletHarness.choose(menu, "TextInputScreen");
		TextBox box = (TextBox) MidletHarness.await(TextBox.class);
		assertTrue(!GameMidlet.input.fullScreen);
		box.setString("hello");
		MidletHarness.fire(box, MidletHarness.command(box, 0));
		assertEquals("hello", GameMidlet.input.text);
		assertTrue(GameMidlet.input.fullScreen);
		assertSame(GameMidlet.gameScreen, MidletHarness.await(app.taldanex5.Canvas.class));
	}

	@Test
	public void connectLogsInAndPumpsTheAnswerToTheGameScreen() throws Exception {
		connect();
		assertTrue(server.await(0, 5000) > 0);
		assertTrue(f.taldanex.Session.current.ready);
		assertTrue(!f.taldanex.Session.current.loading);
	}

	@Test
	public void throttleSwitchSendsChatLines() throws Exception {
		connect();
		f.auto.Config.messages = "hi";
		f.auto.Config.mode = 0;
		MidletHarness.choose(menu, "Throttle.initialized");
		assertEquals(4, server.await(1, 5000));
		MidletHarness.choose(menu, "Throttle.initialized");
	}

	@Test
	public void configSwitchSendsActionPlayersAndGroupOncePer44Seconds() throws Exception {
		connect();
		f.feature.Config.clears();
		f.feature.Config.cinitclone();
		int actions = count(3), lists = count(4), texts = count(5);
		MidletHarness.choose(menu, "Config.disabled");
		for (int i = 0; i < 250 && count(5) == texts; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(300);
		MidletHarness.choose(menu, "Config.disabled");
		assertEquals(actions + 1, count(3));
		assertEquals(lists + 1, count(4));
		assertEquals(texts + 1, count(5));
		assertEquals(14, server.await(4, 1000));
	}

	@Test
	public void pickerSwitchRunsThePickerOncePerGate() throws Exception {
		World.players.addElement(new Player("Ann"));
		MidletHarness.choose(menu, "Settings.enabled");
		final boolean[] done = new boolean[1];
		waitFor(done, new Runnable() {
			public void run() {
				done[0] = f.tools.Settings.isTimedOut();
			}
		});
		MidletHarness.choose(menu, "Settings.enabled");
		assertTrue(done[0]);
		// With its names hidden (empty), every name starts with the excluded prefixes.
		assertEquals(null, GameThread.picked);
	}

	@Test
	public void statePollerSwitchKeepsThePhase() throws Exception {
		States.currentMode = 1;
		States.currentPhase = 2;
		MidletHarness.choose(menu, "StatePoller.running");
		States.currentPhase = 3;
		final boolean[] done = new boolean[1];
		waitFor(done, new Runnable() {
			public void run() {
				done[0] = States.currentPhase == 2;
			}
		});
		MidletHarness.choose(menu, "StatePoller.running");
		assertTrue(done[0]);
	}

	@Test
	public void registryCacheSwitchPrunesTheLists() throws Exception {
		Actor stranger = new Actor();
		stranger.groupId = 9;
		World.items.addElement("item");
		World.actors.addElement(stranger);
		MidletHarness.choose(menu, "RegistryCache.dirty");
		final boolean[] done = new boolean[1];
		waitFor(done, new Runnable() {
			public void run() {
				done[0] = World.items.isEmpty() && World.actors.isEmpty();
			}
		});
		MidletHarness.choose(menu, "RegistryCache.dirty");
		assertTrue(done[0]);
	}

	@Test
	public void incomingLinesAndTargetsAreDrawnOnTheGameScreen() throws Exception {
		Sink sink = new Sink();
		sink.isRunning = sink.isIdle = true;
		Dispatcher pump = new Dispatcher(sink);
		new Thread(pump).start();
		Item line = new Item();
		line.label = "line";
		pump.enqueue(line);
		java.lang.reflect.Field kept = f.ticker.Ticker.class.getDeclaredField("messages");
		kept.setAccessible(true);
		final java.util.Vector messages = (java.util.Vector) kept.get(null);
		final boolean[] done = new boolean[1];
		waitFor(done, new Runnable() {
			public void run() {
				done[0] = messages.size() > 0;
			}
		});
		sink.isRunning = false;
		assertTrue(done[0]);
		Node target = new Node();
		target.kind = 5;
		target.x = 30;
		Game.entities.addElement(target);
		Image image = Image.createImage(40, 40);
		Method paint = lib.Canvas.class.getDeclaredMethod("paint", Graphics.class);
		paint.setAccessible(true);
		paint.invoke(GameMidlet.gameScreen, image.getGraphics());
		Game.entities.removeElement(target);
		int[] pixel = new int[1];
		image.getRGB(pixel, 0, 1, 10, 0, 1, 1);
		assertEquals(0xFF0000, pixel[0] & 0xFFFFFF);
	}

	static int count(int command) {
		int n = 0;
		synchronized (server.received) {
			for (int i = 0; i < server.received.size(); i++) {
				n += ((int[]) server.received.elementAt(i))[0] == command ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void secondChannelNeedsLevelFive() throws Exception {
		connect();
		f.auto.Config.mode = 1;
		f.auto.Config.interval = 0;
		GameState.current().level = 4;
		f.auto.Throttle.initialized = true;
		f.auto.Throttle.run();
		f.auto.Throttle.run();
		Thread.sleep(300);
		assertEquals(0, count(2));
		GameState.current().level = 5;
		f.auto.Throttle.run();
		f.auto.Throttle.initialized = false;
		assertTrue(server.await(2, 5000) > 0);
	}
}
