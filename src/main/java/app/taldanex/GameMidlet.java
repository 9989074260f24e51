/*
 * Starts program A. On first start it builds the display, the game view and a list menu, then
 * launches one loop thread that runs until destroyApp. A menu choice is dispatched by the entry's
 * text: screen entries show a form or the canvas, and the rest go to flip, which toggles static
 * switches held in other classes. Each loop pass ticks the timed list, runs the switched-on
 * features through tick, and repaints the canvas while it is shown. openSocket builds socket URLs
 * for callers that need a connection.
 */
package app.taldanex;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

// Program A's start: its main menu, its game loop and the opener of its sockets.
public class GameMidlet extends MIDlet implements CommandListener, Runnable {
    public static GameMidlet instance;
    public static GameMidlet midlet;
    public static GameMidlet socketFactory;
    // The screen b.taldanex.MenuScreen returns to: the main menu.
    public static Displayable mainScreen;
    // Main-menu entries: the screens, the store binding, the connect entry, then the switches of
    // the automatic features.
    static final String[] ENTRIES = {"b.settings.SettingsScreen", "MenuScreen", "GameView", "Store", "SocketClient",
            "Menu", "OptionsMenu", "OptionsScreen", "RecordScreen", "SaveScreen", "game.settings.SettingsScreen",
            "PrefsScreen", "GameScreen", "game.auto.GameLoop", "Ticker", "Ticker.toggle", "Ticker.autoItem",
            "game.loop.GameLoop", "LoopThread", "ObjectCache", "AutoFight", "ThrottledUpdate", "KeywordMatcher",
            "TimedRefresh", "Session"};
    public GameView canvas;
    public lib.Display display;
    private List menu;
    private volatile boolean running;
    // The last thread each thread switch started: item use, the step watcher, the re-entry.
    private static Thread items, steps, reentry;

    protected void startApp() {
        // A later startApp, after a pause, only shows the menu again. Going on would build a
        // second menu and start a second loop thread.
        if (menu != null) {
            display.setCurrent(menu);
            return;
        }
        // These references are set before anything else, because MainMenu and Host read
        // GameMidlet.instance.
        instance = midlet = socketFactory = this;
        prepareDisplay();
        prepareCanvas();
        // The size is read from the canvas, so prepareCanvas must already have run.
        game.taldanex.GameState.screenWidth = canvas.getWidth();
        game.taldanex.GameState.screenHeight = canvas.getHeight();
        menu = new List(Strings.get(""), List.IMPLICIT);
        // Menu order follows ENTRIES, but commandAction and flip match on the text. Renaming an
        // entry needs the same change there, or the choice silently does nothing.
        for (int i = 0; i < ENTRIES.length; i++) {
            menu.append(ENTRIES[i], null);
        }
        menu.setCommandListener(this);
        MainMenu.screen = mainScreen = menu;
        // The automatic features read the values of these forms: their classes load them (defaults, then
        // record 1) before the loop starts.
        try {
            // Loading by name runs each class's static initialiser before the loop starts. A
            // missing class is ignored and startup goes on.
            Class.forName("b.settings.SettingsScreen");
            Class.forName("game.settings.SettingsScreen");
            Class.forName("game.settings.PrefsScreen");
        } catch (ClassNotFoundException e) {
        }
        display.setCurrent(menu);
        // This is set before the thread starts so the first check in run passes. destroyApp clears
        // it, and the loop ends at its next check, after the current sleep.
        running = true;
        new Thread(this).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        running = false;
    }

    public void prepareDisplay() {
        display = lib.Display.getDisplay(this);
    }

    // Builds the game view once; MenuScreen turns its full screen back on.
    public void prepareCanvas() {
        // The guard keeps a single canvas, so a later call from Host.prepare gets the same
        // instance.
        if (canvas == null) {
            canvas = new GameView();
            b.taldanex.Renderer.canvas = canvas;
        }
    }

    public void commandAction(Command command, Displayable screen) {
        // The selected entry's text, not the command, picks the action.
        String entry = menu.getString(menu.getSelectedIndex());
        if (entry.equals("b.settings.SettingsScreen")) {
            display.setCurrent(new b.settings.SettingsScreen().form);
        } else if (entry.equals("MenuScreen")) {
            b.taldanex.InputTarget.open();
        } else if (entry.equals("GameView")) {
            canvas.applyFullScreen();
            display.setCurrent(canvas);
        } else if (entry.equals("Store")) {
            app.store.Store.instance().bind(0, null, Strings.get(""));
            app.store.Store.instance().init(0);
            MainMenu.showMessage(Strings.get(""));
        } else if (entry.equals("SocketClient")) {
            b.taldanex.Host.connect(getAppProperty("Server-URL"));
            MainMenu.showMessage(Strings.get(""));
        } else if (entry.equals("Menu")) {
            display.setCurrent(new game.menu.Menu().mainForm);
        } else if (entry.equals("OptionsMenu")) {
            display.setCurrent(new game.menu.OptionsMenu().form);
        } else if (entry.equals("OptionsScreen")) {
            display.setCurrent(new game.menu.OptionsScreen().mainForm);
        } else if (entry.equals("RecordScreen")) {
            display.setCurrent(new game.menu.RecordScreen().form);
        } else if (entry.equals("SaveScreen")) {
            display.setCurrent(new game.save.SaveScreen().form);
        } else if (entry.equals("game.settings.SettingsScreen")) {
            display.setCurrent(new game.settings.SettingsScreen().form);
        } else if (entry.equals("PrefsScreen")) {
            display.setCurrent(new game.settings.PrefsScreen().form);
        } else if (entry.equals("GameScreen")) {
            new game.ui.GameScreen(Strings.get("")).start();
        } else {
            // Every entry not matched above, from game.auto.GameLoop on, is a switch.
            flip(entry);
        }
    }

    // Flips the switch of an automatic feature and shows its new state; a thread starts when its
    // switch goes on and the last one it started has ended.
    static void flip(String entry) {
        // on stays false for entries that switch a feature off, so the notice then shows "false".
        boolean on = false;
        if (entry.equals("game.auto.GameLoop")) {
            // When not travelling, it only asks and returns with no notice. When travelling, it
            // requests a stop and shows "false".
            if (!game.travel.TravelManager.travelling) {
                game.travel.TravelManager.ask();
                return;
            }
            game.travel.TravelManager.stopRequested = true;
        } else if (entry.equals("Ticker")) {
            // The chained assignment flips the switch and keeps its new value for the notice.
            on = game.auto.Ticker.running = !game.auto.Ticker.running;
        } else if (entry.equals("Ticker.toggle")) {
            // Without a focus nothing changes and no notice is shown.
            if (game.taldanex.Char.myChar().focus != null) {
                game.auto.Ticker.toggle(game.taldanex.Char.myChar().focus);
            }
            return;
        } else if (entry.equals("Ticker.autoItem")) {
            // A thread starts only when the switch turns on. Turning it off lets the loop end at
            // its next check; the loop calls useItems back to back with no pause.
            if (on = game.auto.Ticker.autoItem = !game.auto.Ticker.autoItem) {
                items = start(items, new Thread() {
                    public void run() {
                        while (game.auto.Ticker.autoItem) {
                            game.auto.Ticker.useItems();
                        }
                    }
                });
            }
        } else if (entry.equals("game.loop.GameLoop")) {
            if (on = game.loop.GameLoop.running = !game.loop.GameLoop.running) {
                // stateChanged runs before the step-watcher thread starts.
                game.loop.GameLoop.stateChanged();
                steps = start(steps, new game.loop.GameLoop());
            }
        } else if (entry.equals("LoopThread")) {
            if (on = game.loop.LoopThread.running = !game.loop.LoopThread.running) {
                reentry = start(reentry, new game.loop.LoopThread());
            }
        } else if (entry.equals("ObjectCache")) {
            on = game.cache.ObjectCache.active = !game.cache.ObjectCache.active;
        } else if (entry.equals("AutoFight")) {
            on = game.excerpt.AutoFight.requested = !game.excerpt.AutoFight.requested;
        } else if (entry.equals("ThrottledUpdate")) {
            if (!game.core.ThrottledUpdate.autoActive) {
                game.core.ThrottledUpdate.ask();
                return;
            }
            game.core.ThrottledUpdate.autoActive = false;
        } else if (entry.equals("KeywordMatcher")) {
            if (!game.core.KeywordMatcher.enabled) {
                game.core.KeywordMatcher.ask();
                return;
            }
            game.core.KeywordMatcher.enabled = false;
        } else if (entry.equals("TimedRefresh")) {
            // on is the inverse of paused. For example, paused going from false to true gives on =
            // false.
            on = !(game.core.Holder.paused = !game.core.Holder.paused);
        } else if (entry.equals("Session")) {
            // Session.start runs on every flip, including the one that turns ready off.
            game.session.Session.start();
            on = game.session.Session.ready = !game.session.Session.ready;
        }
        MainMenu.showMessage(String.valueOf(on));
    }

    // Starts the thread, unless the last one of its switch still runs (it goes on then).
    private static Thread start(Thread last, Thread next) {
        // If the switch is turned off and on before the old thread ends, the old thread keeps
        // running and next is dropped unstarted.
        if (last != null && last.isAlive()) {
            return last;
        }
        next.start();
        return next;
    }

    // One pass of the automatic features whose switch is on.
    static void tick() {
        // AutoFight.run and TimedRefresh.refreshIfDue are called on every pass with no switch
        // checked here. The other features run only while their switch is on.
        if (game.core.ThrottledUpdate.autoActive) {
            game.core.ThrottledUpdate.update();
        }
        if (game.auto.Ticker.running) {
            game.auto.Ticker.update();
        }
        game.excerpt.AutoFight.run();
        game.core.TimedRefresh.refreshIfDue();
        if (game.cache.ObjectCache.active) {
            game.cache.ObjectCache.trimFirst();
            game.cache.ObjectCache.trimSecond();
            game.cache.ObjectCache.pruneEntities();
        }
        // While ready, a failed poll sets Registry.target from find and starts the session again.
        if (game.session.Session.ready && !game.session.Session.poll()) {
            game.taldanex.Registry.target = game.session.Session.find();
            game.session.Session.start();
        }
        if (game.core.KeywordMatcher.enabled) {
            game.core.KeywordMatcher.run();
        }
    }

    // The game loop: counts the passes, ticks the timed list and the automatic features, redraws
    // the game view, and sleeps game.ui.Ticker.interval.
    public void run() {
        while (running) {
            // The pass count and time are set first, so the heroes and features ticked below see
            // this pass's time.
            Clock.ticks++;
            Globals.now = System.currentTimeMillis();
            // The size is re-read on each step, so entries added during this loop are ticked in
            // the same pass.
            for (int i = 0; i < Hero.entries.size(); i++) {
                ((Hero) Hero.entries.elementAt(i)).tick();
            }
            tick();
            // The canvas is repainted only while it is shown, not while a menu or form is current.
            if (display.getCurrent() == canvas) {
                canvas.repaint();
            }
            try {
                // The interval is read on each pass, so a change takes effect from the next sleep.
                // An interruption just ends the sleep early.
                Thread.sleep(game.ui.Ticker.interval);
            } catch (InterruptedException e) {
            }
        }
    }

    // Opens a socket to host:port, or to host when it is a socket:// address already.
    public SocketConnection openSocket(String host, int port) throws IOException {
        return (SocketConnection) Connector.open(host.startsWith("socket://") ? host : "socket://" + host + ":" + port);
    }
}
