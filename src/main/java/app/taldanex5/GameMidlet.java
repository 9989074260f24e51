/*
 * Builds the main menu once, starts the game loop thread, and maps each selected menu index to a
 * screen, a feature switch or the connect. startApp may run more than once, so the menu and the
 * loop are each created only when missing. destroyApp clears the running flags and closes any
 * session. The order of ENTRIES must match the case numbers in commandAction.
 */
package app.taldanex5;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import f.auto.Throttle;
import f.cache.RegistryCache;
import f.data.GameSettings;
import f.monitor.StatePoller;
import f.settings.SettingsScreen;
import f.taldanex.Session;
import f.taldanex.TextInputScreen;
import f.ui.GameCanvas;
import f.ui.GameThread;
import f.ui.RecordStoreScreen;
import f.ui.SettingsForm;
import lib.Display;

// Program F: its main menu holds one entry per screen, one per switch of an automatic feature and the
// connect entry; its game loop is f.ui.GameThread.
public final class GameMidlet extends MIDlet implements CommandListener {
	private static final String[] ENTRIES = {"ui.OptionsScreen", "RecordStoreScreen", "SettingsForm",
			"SettingsScreen", "screen.OptionsScreen", "GameCanvas", "Canvas", "TextInputScreen",
			"Throttle.initialized", "Config.disabled", "Settings.enabled", "StatePoller.running",
			"RegistryCache.dirty", "TaldaNexLauncher"};
	// The classes whose saved values are loaded at start.
	private static final String[] FORMS = {"f.ui.OptionsScreen", "f.ui.RecordStoreScreen", "f.ui.SettingsForm",
			"f.settings.SettingsScreen", "f.screen.OptionsScreen"};

	/**
	 * The constructor sets both to this; MainMenu and Canvas reach the display through instance.
	 */
	public static MIDlet instance;
	public static MIDlet midlet;
	public static Canvas gameScreen;
	public static TextInputScreen input;
	public static Session session;
	private GameThread loop;
	private StatePoller poller;

	public GameMidlet() {
		instance = midlet = this;
	}

	protected void startApp() {
		if (MainMenu.screen == null) {
			MainMenu.screen = new List("", List.IMPLICIT);
			for (int i = 0; i < ENTRIES.length; i++) {
				MainMenu.screen.append(ENTRIES[i], null);
			}
			MainMenu.screen.setCommandListener(this);
			gameScreen = new Canvas();
			// Game.width, Screen.width and f.taldanex.Screen.view.width all get the canvas width;
			// only Game gets the height.
			Game.width = Screen.width = f.taldanex.Screen.view.width = gameScreen.getWidth();
			Game.height = gameScreen.getHeight();
			for (int i = 0; i < FORMS.length; i++) {
				try {
					// Class.forName initialises the named class; a name not found is skipped
					// silently.
					Class.forName(FORMS[i]);
				} catch (ClassNotFoundException e) {
				}
			}
		}
		// The loop starts once; destroyApp sets it back to null and clears GameThread.running.
		if (loop == null) {
			GameThread.running = true;
			loop = new GameThread();
			loop.start();
		}
		Display.getDisplay(this).setCurrent(MainMenu.screen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		GameThread.running = false;
		StatePoller.running = false;
		loop = null;
		if (session != null) {
			session.close();
		}
	}

	public void commandAction(Command command, Displayable displayable) {
		Display display = Display.getDisplay(this);
		// The selected index, not the command, picks the action, so any command on the menu acts
		// on the current entry.
		switch (MainMenu.screen.getSelectedIndex()) {
		case 0:
			display.setCurrent(new f.ui.OptionsScreen().form);
			break;
		case 1:
			display.setCurrent(new RecordStoreScreen().mainForm);
			break;
		case 2:
			display.setCurrent(new SettingsForm().form);
			break;
		case 3:
			display.setCurrent(new SettingsScreen().form);
			break;
		case 4:
			display.setCurrent(new f.screen.OptionsScreen().menuForm);
			break;
		case 5:
			new GameCanvas(Texts.get("")).show();
			break;
		case 6:
			display.setCurrent(gameScreen);
			break;
		case 7:
			if (input == null) {
				input = new TextInputScreen();
			}
			input.show();
			break;
		case 8:
			// Each switch flips its flag and shows the new value, true or false, as a notice.
			MainMenu.showMessage(String.valueOf(Throttle.enabled = !Throttle.enabled));
			break;
		case 9:
			MainMenu.showMessage(String.valueOf(f.feature.Config.enabled = !f.feature.Config.enabled));
			break;
		case 10:
			MainMenu.showMessage(String.valueOf(f.tools.Settings.enabled = !f.tools.Settings.enabled));
			break;
		case 11:
			// The assignment flips the flag; the poller is started only when the flag is now true.
			if (StatePoller.running = !StatePoller.running) {
				// The poller keeps the phase seen now; one switched off less than a second ago is still
				// running and goes on.
				StatePoller.checkState();
				// A second poller is not started while the first is still alive.
				if (poller == null || !poller.isAlive()) {
					poller = new StatePoller();
					poller.start();
				}
			}
			MainMenu.showMessage(String.valueOf(StatePoller.running));
			break;
		case 12:
			MainMenu.showMessage(String.valueOf(
					RegistryCache.dirtyA = RegistryCache.dirtyB = RegistryCache.dirtyC = !RegistryCache.dirtyA));
			break;
		case 13:
			// A new session is made only when none exists or the last one stopped running.
			if (session == null || !session.running) {
				session = new Session(gameScreen);
				// Connects with the saved player name and the level of the current game state.
				session.connect(GameSettings.playerName, GameState.current().getLevel());
			}
			break;
		default:
		}
	}
}
