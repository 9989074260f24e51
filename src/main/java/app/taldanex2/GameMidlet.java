/*
 * Runs the main menu and a background game loop. startApp builds the menu, the full-screen game
 * screen and the screen size once, then starts a loop thread that calls tick every Delays.delay ms
 * until destroyApp clears loop. commandAction opens a form or screen for some entries; for the
 * others it connects or flips a static switch that tick or another thread reads, showing the
 * result in a notice that returns to the menu.
 */
package app.taldanex2;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import c.auto.AutoControl;
import c.auto.Cache;
import c.auto.Controller;
import c.auto.Launcher;
import c.auto.Loader;
import c.options.ItemCache;
import c.refresh.RefreshThread;
import c.taldanex.CanvasHolder;
import c.taldanex.Counter;
import c.taldanex.GameState;
import c.ui.Delays;
import c.ui.GameView;

import lib.Display;

// Program C: its main menu opens each form and screen, connects, and flips the switch of each
// automatic feature; the game loop ticks the features that are on.
public final class GameMidlet extends MIDlet implements CommandListener, Runnable {
    /**
     * Both point at the running MIDlet; startApp sets them together, and Screens and GameScreen
     * reach the Display through midlet.
     */
    public static GameMidlet instance;
    public static GameMidlet midlet;
    /**
     * Menu labels in the order commandAction's switch expects: entry i runs case i, so inserting a
     * label shifts every later case.
     */
    private static final String[] ENTRIES = {"menu.MenuScreen", "menu.OptionsScreen", "menu.SettingsScreen",
            "options.OptionsScreen", "screens.OptionsScreen", "settings.RecordEditor", "settings.SettingsScreen",
            "setup.StoreScreen", "ui.SettingsScreen", "GameView", "GameScreen", "InputHandler", "Connect",
            "Cache", "Cache.toggleSkill", "Cache.toggleItem", "Controller", "Launcher", "Loader", "ItemCache",
            "RefreshThread"};
    /**
     * The skill picker built by entry 14; commandAction compares the source screen to it to tell
     * its events from the main menu's.
     */
    private List skillList;
    /**
     * The loop thread; run keeps going only while this still points at it, so clearing it stops
     * the loop after the current pass.
     */
    private Thread loop;

    protected void startApp() {
        instance = midlet = this;
        // A set Screens.menu marks an earlier startApp, so a resume after pause reuses the menu
        // and game screen instead of building them again.
        if (Screens.menu == null) {
            Screens.menu = new List(Strings.get(""), Choice.IMPLICIT);
            for (int i = 0; i < ENTRIES.length; i++) {
                Screens.menu.append(ENTRIES[i], null);
            }
            Screens.menu.setCommandListener(this);
            GameScreen.instance = new GameScreen();
            // The game screen is full screen (InputHandler restores it so); its size is read once it is.
            GameScreen.instance.setFullScreenMode(GameScreen.instance.fullScreen = true);
            Screen.width = Config.pixelX = GameScreen.instance.getWidth();
            Config.pixelY = GameScreen.instance.getHeight();
            // The engine side reaches the same canvas through these two statics.
            c.taldanex.GameMidlet.screen = CanvasHolder.canvas = GameScreen.instance;
            // The automatic pick-up, potions and chat read the values of these forms: their classes load
            // them (defaults, then record 1) before the loop starts.
            try {
                Class.forName("c.menu.MenuScreen");
                Class.forName("c.options.OptionsScreen");
                Class.forName("c.ui.SettingsScreen");
            } catch (ClassNotFoundException e) {
            }
        }
        Display.getDisplay(this).setCurrent(Screens.menu);
        // Each startApp starts a fresh thread; an earlier one sees loop no longer equal to itself
        // and leaves after its sleep.
        loop = new Thread(this);
        loop.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        loop = null;
        // Also clears the switch that entry 20 flips.
        RefreshThread.active = false;
    }

    public void run() {
        Thread self = Thread.currentThread();
        while (loop == self) {
            tick();
            try {
                // An interrupt ends the loop at once, without waiting for loop to change.
                Thread.sleep(Delays.delay);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // One pass of the game loop; each feature checks its own switch.
    static void tick() {
        // The engine's frame counters follow the loop's.
        Counter.count = GameState.frameCounter = ++GameCanvas.tickCount;
        // These four run on every pass; ItemCache, by contrast, is only run when its switch is on.
        Cache.poll();
        Controller.update();
        Launcher.update();
        Loader.run();
        if (ItemCache.enabled) {
            ItemCache.dropFirstList();
            ItemCache.dropSecondList();
            ItemCache.dropForeignPlayers();
        }
        // Repaint is asked for only while the game screen is the one shown.
        if (GameScreen.instance.isShown()) {
            GameScreen.instance.repaint();
        }
    }

    public void commandAction(Command command, Displayable screen) {
        Display display = Display.getDisplay(this);
        // Events from the skill picker: SELECT toggles the chosen skill, while the back command
        // only returns to the menu.
        if (screen == skillList) {
            if (command == List.SELECT_COMMAND) {
                Cache.toggleSkill(skillList.getSelectedIndex());
            }
            display.setCurrent(Screens.menu);
            return;
        }
        // Otherwise the event came from the main menu, and the selected index picks the case.
        switch (Screens.menu.getSelectedIndex()) {
        case 0: display.setCurrent(new c.menu.MenuScreen().form); break;
        case 1: display.setCurrent(new c.menu.OptionsScreen().form); break;
        case 2: display.setCurrent(new c.menu.SettingsScreen().form); break;
        case 3: display.setCurrent(new c.options.OptionsScreen().form); break;
        case 4: display.setCurrent(new c.screens.OptionsScreen().form); break;
        case 5: display.setCurrent(new c.settings.RecordEditor().form); break;
        case 6: display.setCurrent(new c.settings.SettingsScreen().settingsForm); break;
        case 7: display.setCurrent(new c.setup.StoreScreen().form); break;
        case 8: display.setCurrent(new c.ui.SettingsScreen().screenForm); break;
        case 9: new GameView(Strings.get("")).start(); break;
        case 10: display.setCurrent(GameScreen.instance); break;
        case 11: GameScreen.instance.openTextBox(Strings.get(""), 500); break;
        case 12: Screens.show(String.valueOf(Service.getInstance().connect())); break;
        // paused is flipped and the notice shows its negation, so it reads true when paused is now
        // false.
        case 13: Screens.show(String.valueOf(!(AutoControl.paused = !AutoControl.paused))); break;
        case 14:
            // Picker index i is skills[i] of the bar chosen here by Options.primaryLayout.
            Skill[] skills = Options.primaryLayout ? GameScreen.primarySkills : GameScreen.secondarySkills;
            skillList = new List(Strings.get(""), Choice.IMPLICIT);
            for (int i = 0; i < skills.length; i++) {
                skillList.append(skills[i].template.name, null);
            }
            skillList.addCommand(new Command(Strings.get(""), Command.BACK, 1));
            skillList.setCommandListener(this);
            display.setCurrent(skillList);
            break;
        case 15:
            // Only an item in focus can be toggled; with none, the entry does nothing and shows no
            // notice.
            if (Player.getInstance().focusedItem != null) {
                Cache.toggleItem(Player.getInstance().focusedItem);
            }
            break;
        // All buff switches take the inverse of autoItem381, so after mixed states one press sets
        // them all equal.
        case 16: switchItems(!Controller.autoItem381); break;
        case 17: Screens.show(String.valueOf(Launcher.running = !Launcher.running)); break;
        case 18: Screens.show(String.valueOf(Loader.ready = !Loader.ready)); break;
        case 19: Screens.show(String.valueOf(ItemCache.enabled = !ItemCache.enabled)); break;
        case 20:
            // Assignment inside the if: switching on also calls isReady and starts a new
            // RefreshThread; switching off starts nothing.
            if (RefreshThread.active = !RefreshThread.active) {
                RefreshThread.isReady();
                new RefreshThread().start();
            }
            Screens.show(String.valueOf(RefreshThread.active));
            break;
        }
    }

    // The buff items are switched on and off together.
    private static void switchItems(boolean on) {
        // Seven Controller switches get the same value, which the notice then shows.
        Controller.autoItem379 = Controller.autoItem381 = Controller.autoItem382 = Controller.autoItem383 = on;
        Controller.autoItem384 = Controller.autoItem385 = Controller.autoItem764 = on;
        Screens.show(String.valueOf(on));
    }
}
