/*
 * Starts the MIDlet once against a local game server and drives it through its main-menu List as a
 * user would: choosing entries, typing into form fields, firing commands and waiting for the
 * screen that follows. Form tests save with command 0, wait for the Alert, then read record 1 of
 * the store named after the form's class. Connected tests count the frames the server received by
 * their command number. Every helper uses the static server and menu set up in start, and connect
 * logs in only while no session is current, so the tests share one login. Each switch test flips
 * its entry on and then back off.
 */
package f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import app.taldanex5.Actor;
import app.taldanex5.GameState;
import app.taldanex5.GameMidlet;
import app.taldanex5.Player;
import app.taldanex5.States;
import app.taldanex5.World;
import f.monitor.StatePoller;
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
		// The screen shown before the choice is kept, so the loop waits for a new screen rather
		// than accepting a Form already on display.
		Displayable before = MidletHarness.current();
		MidletHarness.choose(menu, entry);
		// Polls every 20 ms for up to 500 rounds, about 10 s, until the shown screen has changed
		// and is a Form; on timeout whatever is shown is cast anyway, so a screen of another type
		// fails the test here.
		for (int i = 0; i < 500 && (MidletHarness.current() == before || !(MidletHarness.current() instanceof Form)); i++) {
			Thread.sleep(20);
		}
		return (Form) MidletHarness.current();
	}

	/**
	 * Items are found by their index in the form, so callers depend on each form's item order; the
	 * item must be a TextField or the cast fails.
	 */
	static void set(Form form, int item, String text) {
		((TextField) form.get(item)).setString(text);
	}

	// Fires OK, waits for the save notice and returns record 1 of the store the form's class keeps.
	static DataInputStream save(Form form, String owner) throws Exception {
		MidletHarness.fire(form, MidletHarness.command(form, 0));
		MidletHarness.await(Alert.class);
		// The store name is "f." plus owner, e.g. owner "ui.SettingsForm" reads store
		// "f.ui.SettingsForm"; the record is read only once the Alert is shown.
		return MidletHarness.record("f." + owner);
	}

	// Picks a switch entry and waits for the notice of its new state.
	static void flip(String entry, boolean on) throws Exception {
		MidletHarness.choose(menu, entry);
		// Polls up to 500 times at 20 ms until the shown Alert reads "true" or "false" as wanted;
		// the assert below fails if it never did.
		for (int i = 0; i < 500 && !notice().equals(String.valueOf(on)); i++) {
			Thread.sleep(20);
		}
		assertEquals(String.valueOf(on), notice());
	}

	/**
	 * Gives an empty string while a non-Alert screen is shown, so callers compare without a type
	 * check.
	 */
	static String notice() {
		Displayable shown = MidletHarness.current();
		return shown instanceof Alert ? ((Alert) shown).getString() : "";
	}

	static void connect() throws Exception {
		// Logs in only when no session is current, so each test that needs the connection can call
		// this and the class keeps one session.
		if (f.taldanex.Session.current == null) {
			MidletHarness.choose(menu, "TaldaNexLauncher");
			assertSame(GameMidlet.gameScreen, MidletHarness.await(app.taldanex5.Canvas.class));
		}
	}

	/**
	 * Runs check, which is expected to set done[0], every 20 ms for up to 300 rounds, about 6 s;
	 * it returns quietly on timeout, so callers assert done[0] themselves.
	 */
	static void waitFor(boolean[] done, Runnable check) throws Exception {
		for (int i = 0; i < 300 && !done[0]; i++) {
			check.run();
			Thread.sleep(20);
		}
	}

	// Saves SettingsScreen's channel mode and delay, as the auto chat reads them.
	static void saveChat(int mode, String delay) throws Exception {
		Form form = open("SettingsScreen");
		((ChoiceGroup) form.get(1)).setSelectedIndex(mode, true);
		set(form, 2, delay);
		// Item 1 is the mode group and item 2 the delay field; the record must hold the mode as
		// one byte then the delay as a long, e.g. saveChat(1, "2500") expects byte 1 then 2500L.
		DataInputStream in = save(form, "settings.SettingsScreen");
		assertEquals(mode, in.readByte());
		assertEquals(Long.parseLong(delay), in.readLong());
	}

	// Opens the form and returns what its text fields show; its back command returns to the menu.
	static String shown(String entry) throws Exception {
		Form form = open(entry);
		// Each value gets a trailing comma, e.g. fields "5" and "6" give "5,6,", so the strings
		// compare both the values and the field count.
		StringBuffer values = new StringBuffer();
		for (int i = 0; i < form.size(); i++) {
			if (form.get(i) instanceof TextField) {
				values.append(((TextField) form.get(i)).getString()).append(',');
			}
		}
		// Command 1 is taken as the back command; waiting for the List means the next open starts
		// from the menu.
		MidletHarness.fire(form, MidletHarness.command(form, 1));
		MidletHarness.await(List.class);
		return values.toString();
	}

	@Test
	public void savingOneFormLeavesEveryOtherFormItsOwnValues() throws Exception {
		// Entries are menu texts and owners the matching store names below package f, paired by
		// index; ui.OptionsScreen is left out because it is the form this test saves.
		String[] entries = {"RecordStoreScreen", "SettingsForm", "SettingsScreen", "screen.OptionsScreen"};
		String[] owners = {"ui.RecordStoreScreen", "ui.SettingsForm", "settings.SettingsScreen", "screen.OptionsScreen"};
		String[] before = new String[entries.length];
		for (int i = 0; i < entries.length; i++) {
			before[i] = shown(entries[i]);
		}
		// Group 1 is set to index 2 and fields 2 to 4 to 5, 6 and 7; the record is read back as
		// one byte and three ints in that order.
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
		// The second int is also expected in Settings.value, so saving updates that field as well
		// as the store.
		assertEquals(6, f.config.Settings.value);
		for (int i = 0; i < entries.length; i++) {
			// Each form reloads its own record, as after a restart.
			Class.forName("f." + owners[i]).getMethod("cinitclone").invoke(null);
			assertEquals(entries[i], before[i], shown(entries[i]));
		}
	}

	@Test
	public void recordStoreScreenSavesTwoChoices() throws Exception {
		// optionOne is read first because the first choice is left alone and must be saved as it
		// was; only group 3 changes, to index 1, which must appear as the second byte and in
		// optionTwo.
		byte one = f.config.Settings.optionOne;
		Form form = open("RecordStoreScreen");
		((ChoiceGroup) form.get(3)).setSelectedIndex(1, true);
		DataInputStream in = save(form, "ui.RecordStoreScreen");
		assertEquals(one, in.readByte());
		assertEquals(1, in.readByte());
		assertEquals(1, f.config.Settings.optionTwo);
	}

	@Test
	public void settingsFormSavesModeSoundAndName() throws Exception {
		// Only the mode group at item 2 and the name field at item 5 change, so the saved sound
		// byte must equal the value read before opening.
		byte sound = f.data.GameSettings.sound;
		Form form = open("SettingsForm");
		((ChoiceGroup) form.get(2)).setSelectedIndex(1, true);
		set(form, 5, " Ann ");
		DataInputStream in = save(form, "ui.SettingsForm");
		assertEquals(1, in.readByte());
		assertEquals(sound, in.readByte());
		// The name was typed with a space on each side and must come back without them.
		assertEquals("Ann", in.readUTF());
	}

	@Test
	public void settingsScreenSavesModeAndDelay() throws Exception {
		saveChat(1, "2500");
		assertEquals(2500L, f.core.Preferences.delay);
	}

	@Test
	public void screenOptionsScreenSavesOptionsAndDifficulty() throws Exception {
		// option is left as loaded while fields 2 and 3 and group 5 are set; the record is read as
		// byte, int, int, byte.
		byte option = f.game.Settings.option;
		Form form = open("screen.OptionsScreen");
		set(form, 2, "12");
		set(form, 3, "300");
		((ChoiceGroup) form.get(5)).setSelectedIndex(3, true);
		DataInputStream in = save(form, "screen.OptionsScreen");
		assertEquals(option, in.readByte());
		assertEquals(12, in.readInt());
		assertEquals(300, in.readInt());
		assertEquals(3, in.readByte());
	}

	// Each form's groups get their last choice and are saved; reopened and saved unchanged, record 1 is the same.
	@Test
	public void formsOpenOnTheirSavedChoicesSoSavingUnchangedKeepsThem() throws Exception {
		String[] entries = {"ui.OptionsScreen", "SettingsForm", "RecordStoreScreen", "SettingsScreen", "screen.OptionsScreen"};
		String[] owners = {"ui.OptionsScreen", "ui.SettingsForm", "ui.RecordStoreScreen", "settings.SettingsScreen", "screen.OptionsScreen"};
		for (int i = 0; i < entries.length; i++) {
			// records[0] holds the save after every group was moved to its last index, records[1]
			// the save after reopening with nothing touched.
			byte[][] records = new byte[2][];
			for (int pass = 0; pass < 2; pass++) {
				Form form = open(entries[i]);
				// The pass == 0 test stops the choice loop on the second pass, so that save shows
				// only what the form loaded.
				for (int j = 0; pass == 0 && j < form.size(); j++) {
					if (form.get(j) instanceof ChoiceGroup) {
						((ChoiceGroup) form.get(j)).setSelectedIndex(((ChoiceGroup) form.get(j)).size() - 1, true);
					}
				}
				DataInputStream in = save(form, owners[i]);
				// The rest of the record, as many bytes as available() reports, is copied for a
				// byte-wise comparison.
				in.readFully(records[pass] = new byte[in.available()]);
			}
			assertTrue(entries[i], java.util.Arrays.equals(records[0], records[1]));
		}
	}

	// A cleared number field (or a lone minus) keeps its value; the rest of the form is saved.
	@Test
	public void numberFieldsThatHoldNoNumberKeepTheirValues() throws Exception {
		// Values are captured first; each blank or lone-minus field must save the value held
		// before, e.g. if Settings.value was 6 the second int read is 6, while the mode byte still
		// changes to 1.
		int min = f.config.Settings.minValue, value = f.config.Settings.value, extra = f.config.Settings.extraValue;
		Form form = open("ui.OptionsScreen");
		((ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
		set(form, 2, "");
		set(form, 3, "-");
		set(form, 4, "");
		DataInputStream in = save(form, "ui.OptionsScreen");
		assertEquals(1, in.readByte());
		assertEquals(min, in.readInt());
		assertEquals(value, in.readInt());
		assertEquals(extra, in.readInt());
		// The same rule on the other options form: both number fields are cleared, yet the
		// difficulty group still saves 2.
		int time = f.game.Settings.time, amount = f.game.Settings.amount, option = f.game.Settings.option;
		form = open("screen.OptionsScreen");
		set(form, 2, "");
		set(form, 3, "");
		((ChoiceGroup) form.get(5)).setSelectedIndex(2, true);
		in = save(form, "screen.OptionsScreen");
		assertEquals(option, in.readByte());
		assertEquals(time, in.readInt());
		assertEquals(amount, in.readInt());
		assertEquals(2, in.readByte());
		long delay = f.core.Preferences.delay;
		form = open("SettingsScreen");
		((ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
		set(form, 2, "");
		in = save(form, "settings.SettingsScreen");
		assertEquals(1, in.readByte());
		assertEquals(delay, in.readLong());
	}

	@Test
	public void messageCanvasSlowsTheLoopUntilAKeyThenTheGameScreenKeyGoesBack() throws Exception {
		// The loop's sleep must be 50 ms before the canvas opens, 100 ms while it is shown, and 50
		// ms again once a key has left it for the game screen.
		assertEquals(50L, GameThread.sleepTime);
		MidletHarness.choose(menu, "GameCanvas");
		Displayable canvas = MidletHarness.await(f.ui.GameCanvas.class);
		assertEquals(100L, GameThread.sleepTime);
		// keyPressed is protected in Canvas, so it is looked up and called by reflection to press
		// a key.
		Method key = javax.microedition.lcdui.Canvas.class.getDeclaredMethod("keyPressed", int.class);
		key.setAccessible(true);
		key.invoke(canvas, new Integer(-5));
		assertSame(GameMidlet.gameScreen, MidletHarness.await(app.taldanex5.Canvas.class));
		assertEquals(50L, GameThread.sleepTime);
		key.invoke(GameMidlet.gameScreen, new Integer(-5));
		assertSame(menu, MidletHarness.await(List.class));
	}

	@Test
	public void connectLogsInAndPumpsTheAnswerToTheGameScreen() throws Exception {
		connect();
		assertTrue(server.await(0, 5000) > 0);
		// After a positive wait on command 0, the current session must be ready and no longer
		// loading.
		assertTrue(f.taldanex.Session.current.ready);
		assertTrue(!f.taldanex.Session.current.loading);
	}

	@Test
	public void autoChatSendsTheTypedLinesAtTheSavedDelay() throws Exception {
		connect();
		MidletHarness.choose(menu, "TextInputScreen");
		TextBox box = (TextBox) MidletHarness.await(TextBox.class);
		// Input must not be full-screen before the text is sent; firing command 0 turns it on and
		// returns to the game screen.
		assertTrue(!GameMidlet.input.fullScreen);
		box.setString("hi");
		MidletHarness.fire(box, MidletHarness.command(box, 0));
		assertTrue(GameMidlet.input.fullScreen);
		assertSame(GameMidlet.gameScreen, MidletHarness.await(app.taldanex5.Canvas.class));
		saveChat(0, "1000");
		// sent is the count of command-1 frames before auto chat starts, taken after mode 0 and a
		// 1000 ms delay are saved.
		int sent = count(1);
		flip("Throttle.initialized", true);
		assertEquals(4, server.await(1, 5000));
		// Polls in 10 ms steps, at most about 3 s, for the first new command-1 frame, then times
		// the gap until the next one.
		for (int i = 0; i < 300 && count(1) == sent; i++) {
			Thread.sleep(10);
		}
		long first = System.currentTimeMillis();
		for (int i = 0; i < 300 && count(1) == sent + 1; i++) {
			Thread.sleep(10);
		}
		long wait = System.currentTimeMillis() - first;
		flip("Throttle.initialized", false);
		assertTrue(count(1) > sent + 1);
		// With the 1000 ms delay saved, the gap between the first two new frames must be at least
		// 700 ms, and more than one new frame must have come.
		assertTrue(wait >= 700);
	}

	@Test
	public void secondChannelNeedsLevelFive() throws Exception {
		connect();
		saveChat(1, "0");
		// At level 4 no command-2 frame may come within 300 ms of switching on; once the level is
		// 5, one must come within 5 s.
		GameState.current().level = 4;
		flip("Throttle.initialized", true);
		Thread.sleep(300);
		assertEquals(0, count(2));
		GameState.current().level = 5;
		assertTrue(server.await(2, 5000) > 0);
		flip("Throttle.initialized", false);
	}

	@Test
	public void configSwitchSendsActionPlayersAndGroupOncePer44Seconds() throws Exception {
		connect();
		f.feature.Config.clears();
		f.feature.Config.cinitclone();
		// The counts of commands 3, 4 and 5 are taken after both static calls, so each must rise
		// by exactly one while the switch is on.
		int actions = count(3), lists = count(4), texts = count(5);
		flip("Config.disabled", true);
		// Waits up to 250 × 20 ms, 5 s, for the command-5 frame, then 300 ms more, so a second
		// round sent at once would show up as an extra frame.
		for (int i = 0; i < 250 && count(5) == texts; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(300);
		flip("Config.disabled", false);
		assertEquals(actions + 1, count(3));
		assertEquals(lists + 1, count(4));
		assertEquals(texts + 1, count(5));
		// No players, then the player playing here by name, then -1.
		assertEquals(14 + Player.getCurrent().name.length(), server.await(4, 1000));
	}

	@Test
	public void pickerSwitchShowsItsState() throws Exception {
		flip("Settings.enabled", true);
		flip("Settings.enabled", false);
	}

	@Test
	public void statePollerSwitchKeepsThePhaseOnOneThread() throws Exception {
		// Phase is 2 when the poller starts; after it is set to 3 below, the running poller must
		// put it back to 2.
		States.currentMode = 1;
		States.currentPhase = 2;
		flip("StatePoller.running", true);
		flip("StatePoller.running", false);
		flip("StatePoller.running", true);
		int pollers = 0;
		// The array has room for ten threads more than activeCount reports, and only the count
		// enumerate returns is scanned; on, off and on again must leave exactly one StatePoller
		// alive.
		Thread[] threads = new Thread[Thread.activeCount() + 10];
		for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
			pollers += threads[i] instanceof StatePoller ? 1 : 0;
		}
		assertEquals(1, pollers);
		States.currentPhase = 3;
		final boolean[] done = new boolean[1];
		waitFor(done, new Runnable() {
			public void run() {
				done[0] = States.currentPhase == 2;
			}
		});
		flip("StatePoller.running", false);
		assertTrue(done[0]);
	}

	@Test
	public void registryCacheSwitchPrunesTheLists() throws Exception {
		// The actor's group 9 is not the local group and its status is not 5, so it must be pruned
		// along with the item, leaving both lists empty.
		Actor stranger = new Actor();
		stranger.groupId = 9;
		World.items.addElement("item");
		World.actors.addElement(stranger);
		flip("RegistryCache.dirty", true);
		final boolean[] done = new boolean[1];
		waitFor(done, new Runnable() {
			public void run() {
				done[0] = World.items.isEmpty() && World.actors.isEmpty();
			}
		});
		flip("RegistryCache.dirty", false);
		assertTrue(done[0]);
	}

	static int count(int command) {
		int n = 0;
		// Holds the lock of received, which Vector's own methods also take, so no element is added
		// while the loop scans.
		synchronized (server.received) {
			for (int i = 0; i < server.received.size(); i++) {
				n += ((int[]) server.received.elementAt(i))[0] == command ? 1 : 0;
			}
		}
		return n;
	}
}
