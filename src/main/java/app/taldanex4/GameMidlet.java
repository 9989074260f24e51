/*
 * Starts the menu-driven client: startApp builds the main menu from ENTRIES, creates the GameView
 * canvas and registers it with the e.taldanex host slots, loads the feature forms by name and
 * starts the loop thread. commandAction routes selections from the main menu, the skill list and
 * the map-id box; a menu position is an index into ENTRIES, so the switch cases and the array
 * order must change together. run repeats until destroyApp clears running, ticking each enabled
 * feature, advancing GameClock.ticks, repainting, then sleeping FrameClock.interval. Most toggles
 * flip a static switch and show its new value in a two-second notice.
 */
package app.taldanex4;

import e.auto.Decoder;
import e.autochat.Checker;
import e.cache.Cache;
import e.core.Shared;
import e.options.OptionsForm;
import e.screen.FrameClock;
import e.screen.MainCanvas;
import e.screen.RecordScreen;
import e.screens.OptionsScreen;
import e.taldanex.App;
import e.taldanex.GameClock;
import e.taldanex.Labels;
import e.taldanex.TextBoxListener;
import e.travel.Worker;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import lib.Display;

// Starts program E: its main menu and its game loop.
public final class GameMidlet extends MIDlet implements CommandListener, Runnable {
    /**
     * Both are set to this MIDlet in startApp; Screens and GameView reach the display through
     * instance.
     */
    public static MIDlet instance;
    public static MIDlet midlet;
    // The screens, then the switches of the automatic features.
    private static final String[] ENTRIES = {"OptionsForm", "options.SettingsScreen", "RecordScreen",
            "OptionsScreen", "settings.SettingsScreen", "MainCanvas", "TextBox", "GameView", "Connect",
            "Decoder.enabled", "auto.Registry.enabled", "auto.Registry.toggleSkill", "auto.Registry.toggleItem",
            "auto.Timer.enabled", "Checker.enabled", "Cache.active", "cleanup.Registry.paused",
            "cleanup.Registry.dirty", "cleanup.Registry.closed", "travel.Worker"};
    // The forms whose values the features read (Decoder, auto.Registry, Checker).
    private static final String[] FEATURE_FORMS = {"e.options.OptionsForm", "e.options.SettingsScreen",
            "e.screen.RecordScreen"};
    /**
     * Built anew each time entry 11 is chosen; commandAction tells it apart from the menu by
     * identity.
     */
    private List skillList;
    /**
     * Built by entry 19 when no travel is active; commandAction also tells it apart by identity.
     */
    private TextBox mapBox;
    /**
     * Non-null once started, so a resume after a pause starts no second loop thread.
     */
    private Thread loop;
    /**
     * Volatile, so the loop thread sees destroyApp's false and stops after its current pass.
     */
    private volatile boolean running;

    protected void startApp() {
        instance = midlet = this;
        // Setup runs while Screens.menu is still null, so a resumed start reuses the menu, canvas
        // and listeners.
        if (Screens.menu == null) {
            Screens.menu = new List(Strings.get(""), List.IMPLICIT);
            // Appended in array order, so menu index i is ENTRIES[i], the index the switch below
            // dispatches on.
            for (int i = 0; i < ENTRIES.length; i++) {
                Screens.menu.append(ENTRIES[i], null);
            }
            Screens.menu.setCommandListener(this);
            // One canvas serves as GameView.screen, the e.taldanex host and App.canvas, so all of
            // them draw to the same screen.
            GameView.screen = new GameView();
            e.taldanex.GameMidlet.host = GameView.screen;
            App.canvas = GameView.screen;
            // Each form loads its values (defaults, then record 1) as its class loads.
            for (int i = 0; i < FEATURE_FORMS.length; i++) {
                try {
                    // Only loads and initialises the class, with no instance made; a name not
                    // found is skipped silently.
                    Class.forName(FEATURE_FORMS[i]);
                } catch (ClassNotFoundException e) {
                }
            }
        }
        // Runs on every start, including a resume, so the menu is what the user sees first.
        Display.getDisplay(this).setCurrent(Screens.menu);
        if (loop == null) {
            running = true;
            loop = new Thread(this);
            loop.start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        // Stops the loop after its current pass, then closes the server session.
        running = false;
        Session.disconnect();
    }

    public void commandAction(Command command, Displayable displayable) {
        Display display = Display.getDisplay(this);
        // Either command leaves the skill list for the menu; only SELECT toggles a skill, by its
        // list index, which matches its index in the skill array the list was built from.
        if (displayable == skillList) {
            if (command == List.SELECT_COMMAND) {
                e.auto.Registry.toggleSkill(skillList.getSelectedIndex());
            }
            display.setCurrent(Screens.menu);
            return;
        }
        if (displayable == mapBox) {
            // OK travels to the map id typed (a text that is not a number starts nothing); Back leaves travel off.
            if (command.getCommandType() == Command.OK) {
                try {
                    Shared.fire(Integer.parseInt(mapBox.getString()));
                } catch (NumberFormatException e) {
                }
                // The notice shows Shared.active after the attempt, whether or not a number was
                // parsed, then returns to the menu.
                Screens.show(String.valueOf(Shared.active));
            } else {
                display.setCurrent(Screens.menu);
            }
            return;
        }
        // Reached only from the main menu, as the skill list and map box returned above.
        switch (Screens.menu.getSelectedIndex()) {
        case 0:
            display.setCurrent(new OptionsForm().optionsForm);
            break;
        case 1:
            display.setCurrent(new e.options.SettingsScreen().form);
            break;
        case 2:
            display.setCurrent(new RecordScreen().form);
            break;
        case 3:
            display.setCurrent(new OptionsScreen().form);
            break;
        case 4:
            display.setCurrent(new e.settings.SettingsScreen().form);
            break;
        case 5:
            new MainCanvas(Strings.get("")).update();
            break;
        case 6:
            // Edits the canvas's saved text, up to 500 characters; TextBoxListener handles the
            // save command.
            TextBox box = new TextBox(Strings.get(""), GameView.screen.text, 500, TextField.ANY);
            box.addCommand(new Command(Labels.save, Command.OK, 1));
            box.setCommandListener(new TextBoxListener(GameView.screen, box));
            display.setCurrent(box);
            break;
        case 7:
            display.setCurrent(GameView.screen);
            break;
        case 8:
            try {
                // A failure throws, so the exception text is shown instead of the success notice;
                // with a session already active, connect returns without change.
                Session.connect(getAppProperty("Server-URL"));
                Screens.show(Strings.get(""));
            } catch (Exception e) {
                Screens.show(e.toString());
            }
            break;
        case 9:
            // The assignment inside valueOf flips the switch and shows its new value, e.g. false
            // becomes true and "true" is shown.
            Screens.show(String.valueOf(Decoder.enabled = !Decoder.enabled));
            break;
        case 10:
            Screens.show(String.valueOf(e.auto.Registry.enabled = !e.auto.Registry.enabled));
            break;
        case 11:
            // Lists the names of the bar chosen by GameConfig.altSkills at this moment.
            Skill[] skills = GameConfig.altSkills ? GameScreen.skillsAlt : GameScreen.skills;
            skillList = new List(Strings.get(""), List.IMPLICIT);
            for (int i = 0; i < skills.length; i++) {
                skillList.append(skills[i].template.name, null);
            }
            skillList.addCommand(new Command(Strings.get(""), Command.BACK, 1));
            skillList.setCommandListener(this);
            display.setCurrent(skillList);
            break;
        case 12:
            // Does nothing when the player has no targeted map item.
            if (Player.current().targetItem != null) {
                e.auto.Registry.toggleItem(Player.current().targetItem);
            }
            break;
        case 13:
            Screens.show(String.valueOf(e.auto.Timer.enabled = !e.auto.Timer.enabled));
            break;
        case 14:
            Screens.show(String.valueOf(Checker.enabled = !Checker.enabled));
            break;
        case 15:
            Screens.show(String.valueOf(Cache.active = !Cache.active));
            break;
        case 16:
            Screens.show(String.valueOf(e.cleanup.Registry.paused = !e.cleanup.Registry.paused));
            break;
        case 17:
            Screens.show(String.valueOf(e.cleanup.Registry.dirty = !e.cleanup.Registry.dirty));
            break;
        case 18:
            Screens.show(String.valueOf(e.cleanup.Registry.closed = !e.cleanup.Registry.closed));
            break;
        case 19:
            // While travel is active this only sets the cancel flag and shows "false", the
            // negation of the assignment; otherwise it asks for a map id of up to five digits,
            // prefilled with Worker.pending.
            if (Shared.active) {
                Screens.show(String.valueOf(!(Shared.cancelled = true)));
            } else {
                mapBox = new TextBox(Strings.get(""), String.valueOf(Worker.pending), 5, TextField.NUMERIC);
                mapBox.addCommand(new Command(Strings.get(""), Command.OK, 1));
                mapBox.addCommand(new Command(Strings.get(""), Command.BACK, 1));
                mapBox.setCommandListener(this);
                display.setCurrent(mapBox);
            }
            break;
        }
    }

    // The game loop: each pass ticks the automatic features whose switch is on.
    public void run() {
        while (running) {
            // A RuntimeException in one feature skips the rest of that pass, but not the tick, the
            // repaint or the sleep.
            try {
                if (Decoder.enabled) {
                    Decoder.update();
                }
                if (e.auto.Registry.enabled) {
                    e.auto.Registry.update();
                }
                // Timer and Checker run on every pass, with no switch tested here.
                e.auto.Timer.tick();
                Checker.check();
                // find and load run only when the cache is active and refresh returns false.
                if (Cache.active && !Cache.refresh()) {
                    Cache.find();
                    Cache.load();
                }
                // Each of the three prune steps has its own switch and runs independently, in this
                // order.
                if (e.cleanup.Registry.paused) {
                    e.cleanup.Registry.pruneFirst();
                }
                if (e.cleanup.Registry.dirty) {
                    e.cleanup.Registry.pruneSecond();
                }
                if (e.cleanup.Registry.closed) {
                    e.cleanup.Registry.pruneThird();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Counted after the features, even on a pass that threw.
            GameClock.ticks++;
            GameView.screen.repaint();
            try {
                // The interval is read on each pass, so a change applies at the next sleep; an
                // interrupt just ends the sleep early.
                Thread.sleep(FrameClock.interval);
            } catch (InterruptedException e) {
            }
        }
    }
}
