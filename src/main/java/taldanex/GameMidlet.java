/*
 * Builds program T's main menu on the first startApp and starts the game loop thread if it is not
 * running; later startApp calls only show the menu again. Each menu index opens a fresh screen or
 * flips one automatic feature's static flag and shows the new value as a notice. destroyApp clears
 * the flags that keep the loop and the worker running.
 */
package taldanex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import automation.Throttle;
import core.Loader;
import worker.WorkerThread;

// Starts program T: its main menu offers each screen and a switch for each automatic feature (a notice
// shows the switch's new state); the game loop runs while the MIDlet does.
public final class GameMidlet extends MIDlet implements CommandListener {
    public static GameMidlet instance;
    public static GameMidlet midlet;
    public static GameMidlet UNOSAVE;
    /**
     * The entries in menu order; their indices are the cases of commandAction, so both must change
     * together.
     */
    static final String[] ENTRIES = {"account.RecordScreen", "screens.RecordScreen", "MainScreen", "MenuScreen",
        "HighScoreScreen", "OptionsScreen", "SettingsScreen", "InputScreen", "MessageDispatcher", "Throttle",
        "WorkerThread", "Loader"};

    protected void startApp() {
        if (instance == null) {
            // The instance check keeps a startApp after a pause from rebuilding the menu and the
            // dialog.
            instance = midlet = UNOSAVE = this;
            List menu = new List(Strings.decode(""), List.IMPLICIT);
            for (int i = 0; i < ENTRIES.length; i++) {
                menu.append(ENTRIES[i], null);
            }
            menu.setCommandListener(this);
            Screens.mainMenu = menu;
            // Creating Menu also points MessageDispatcher's service and dialog at it, so cases 7
            // and 8 reuse this one dialog.
            Menu.screen = new Menu();
            // Throttle reads the options that ui.OptionsScreen loads (defaults, then its record 1) as its
            // class is first used: load them before the loop starts.
            try {
                Class.forName("ui.OptionsScreen");
            } catch (ClassNotFoundException e) {
            }
        }
        Screens.show(Screens.mainMenu);
        // The running flag stops a second loop thread from starting when startApp runs again.
        if (!GameLoop.running) {
            GameLoop.running = true;
            new Thread(new GameLoop()).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameLoop.running = false;
        WorkerThread.active = false;
    }

    public void commandAction(Command command, Displayable displayable) {
        switch (((List) displayable).getSelectedIndex()) {
            case 0: Screens.show(new account.RecordScreen().list); break;
            case 1: Screens.show(new screens.RecordScreen().form); break;
            case 2: Screens.show(new menu.MainScreen().mainForm); break;
            case 3: Screens.show(new menu.MenuScreen().mainForm); break;
            case 4: Screens.show(new ui.HighScoreScreen().form); break;
            case 5: Screens.show(new ui.OptionsScreen().mainForm); break;
            case 6: Screens.show(new ui.SettingsScreen().form); break;
            case 7: Screens.show(Menu.screen.textBox()); break;
            case 8: Screens.show(Menu.screen); break;
            case 9: Screens.showMessage(String.valueOf(Throttle.active = !Throttle.active)); break;
            case 10:
                // The assignment flips the flag first; a thread starts only when it turns on,
                // while turning it off only clears the flag.
                if (WorkerThread.active = !WorkerThread.active) {
                    new WorkerThread().start();
                }
                Screens.showMessage(String.valueOf(WorkerThread.active));
                break;
            case 11:
                // The finder is reset before its flag flips, whichever way it goes.
                Loader.init();
                Screens.showMessage(String.valueOf(Loader.ready = !Loader.ready));
                break;
            default:
        }
    }
}
