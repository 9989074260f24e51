/*
 * Builds the main menu and a GameCanvas once, then runs a loop thread that calls tick every
 * Timing.interval ms, printing and surviving any Exception from a pass. Menu entries 0 to 7 open
 * or tick a screen, 8 to 13 flip a static switch that tick or the Monitor thread reads, 14 starts
 * or aborts a travel, and the last connects. Entries that don't return early end in a notice
 * naming the entry and its new value.
 */
package app.taldanex3;

import d.combat.TargetSwitcher;
import d.core.Engine;
import d.core.ListPruner;
import d.menu.RecordMenu;
import d.monitor.Monitor;
import d.options.DelayOptionsScreen;
import d.options.OptionsScreen;
import d.settings.SettingsScreen;
import d.settings.SoundSettingsScreen;
import d.taldanex.Clock;
import d.taldanex.TextInput;
import d.ui.GameCanvas;
import d.ui.Timing;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import lib.Display;

// Program D's start: the main menu (a screen per entry, a switch per automatic feature, the connection)
// and the game loop that ticks the features switched on.
public final class GameMidlet extends MIDlet implements CommandListener, Runnable {
	public static GameMidlet instance;
	public static GameMidlet midlet;
	/**
	 * Label i matches case i of commandAction, and the notice prints ENTRIES[entry], so both must
	 * keep the same order.
	 */
	static final String[] ENTRIES = {"RecordMenu", "screen.RecordScreen", "record.RecordScreen", "OptionsScreen",
			"DelayOptionsScreen", "SettingsScreen", "SoundSettingsScreen", "GameCanvas", "TargetSwitcher",
			"useItemsEnabled", "logic.Throttle", "throttle.Throttle", "ListPruner", "Monitor", "Worker", "SocketWrapper"};
	private Thread loop;

	protected void startApp() {
		instance = midlet = this;
		// A set mainMenu shows an earlier startApp; the menu and canvas are built only the first
		// time.
		if (Screens.mainMenu == null) {
			Screens.mainMenu = new List(Text.get(""), List.IMPLICIT);
			for (int i = 0; i < ENTRIES.length; i++) {
				Screens.mainMenu.append(ENTRIES[i], null);
			}
			Screens.mainMenu.setCommandListener(this);
			Screens.display = new GameCanvas(Text.get(""));
			Game.width = Screens.display.getWidth();
			Game.height = Screens.display.getHeight();
		}
		Display.getDisplay(this).setCurrent(Screens.mainMenu);
		// The loop thread is started once; only after destroyApp clears loop does a later startApp
		// start another.
		if (loop == null) {
			loop = new Thread(this);
			loop.start();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		loop = null;
		Monitor.running = false;
		Service.close();
	}

	// The game loop: one pass, then Timing.interval ms of sleep.
	public void run() {
		// Clearing loop in destroyApp ends this test; an interrupt is swallowed, so only loop
		// stops the thread.
		while (loop == Thread.currentThread()) {
			try {
				tick();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				Thread.sleep(Timing.interval);
			} catch (InterruptedException e) {
			}
		}
	}

	static void tick() {
		Clock.tick();
		if (TargetSwitcher.active) {
			TargetSwitcher.update();
		}
		if (TargetSwitcher.useItemsEnabled) {
			TargetSwitcher.useItems();
		}
		// Runs on every pass, whatever entry 11 has set.
		d.throttle.Throttle.tick();
		if (d.logic.Throttle.ready && !d.logic.Throttle.checkEnabled()) {
			World.target = d.logic.Throttle.findItem();
			d.logic.Throttle.reset();
		}
		if (ListPruner.active) {
			ListPruner.clearListOne();
			ListPruner.clearListTwo();
			ListPruner.clearListThree();
		}
	}

	public void commandAction(Command command, Displayable displayable) {
		// Read first, since each case and the final notice depend on it.
		int entry = Screens.mainMenu.getSelectedIndex();
		Display display = Display.getDisplay(this);
		boolean on;
		switch (entry) {
		case 0:
			display.setCurrent(new RecordMenu().form);
			return;
		case 1:
			display.setCurrent(new d.screen.RecordScreen().mainForm);
			return;
		case 2:
			display.setCurrent(new d.record.RecordScreen().form);
			return;
		case 3:
			display.setCurrent(new OptionsScreen().form);
			return;
		case 4:
			display.setCurrent(new DelayOptionsScreen().form);
			return;
		case 5:
			display.setCurrent(new SettingsScreen().mainForm);
			return;
		case 6:
			display.setCurrent(new SoundSettingsScreen().form);
			return;
		case 7:
			(Screens.display = new GameCanvas(Text.get(""))).tick();
			return;
		case 8:
			on = TargetSwitcher.active = !TargetSwitcher.active;
			break;
		case 9:
			on = TargetSwitcher.useItemsEnabled = !TargetSwitcher.useItemsEnabled;
			break;
		case 10:
			on = d.logic.Throttle.ready = !d.logic.Throttle.ready;
			break;
		case 11:
			on = d.throttle.Throttle.enabled = !d.throttle.Throttle.enabled;
			break;
		case 12:
			on = ListPruner.active = !ListPruner.active;
			break;
		case 13:
			// Monitor.running is the switch: starting sets it before the new thread starts, and
			// stopping only clears it, starting nothing.
			on = !Monitor.running;
			if (on) {
				Monitor.isReady();
				Monitor.running = true;
				new Monitor().start();
			} else {
				Monitor.running = false;
			}
			break;
		case 14:
			// With no travel under way, the text box asks where to go (TextInput.handle starts it). A travel
			// that left its path ends with Engine.running still set: its thread tells.
			on = Engine.thread == null || !Engine.thread.isAlive();
			if (on) {
				TextInput.open();
				return;
			}
			Engine.abort = true;
			break;
		default:
			// Entry 15 and any index past the cases connect; the notice shows what connect
			// returned.
			on = Service.connect();
		}
		// Reached by every toggle, by an abort and by connect; screen entries and the opened text
		// box returned earlier.
		Screens.showMessage(ENTRIES[entry] + ": " + on);
	}
}
