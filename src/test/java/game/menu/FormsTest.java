/*
 * Drives the game's form screens through one shared menu. Each test picks a form entry, fills its
 * choice groups and text fields, and fires the first command to save. It then waits for the notice
 * alert and reads record 1 of the owning class's store, checking the bytes written and the static
 * fields updated. Every step first waits for the list to show again, so the tests rely on each
 * form going back to the menu after it saves or closes.
 */
package game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// Program A's seven game forms and its screen-off canvas, tried from its main menu.
public class FormsTest {
    /**
     * The one menu list shared by every test; the harness hands back its cached list when the
     * MIDlet is already running.
     */
    static List menu;

    @BeforeClass
    public static void start() throws Exception {
        menu = MidletHarness.start("app.taldanex.GameMidlet", 1);
    }

    // The classes behind the form entries, in the menu's order from Menu on.
    static final String[] OWNERS = {"game.menu.Menu", "game.menu.OptionsMenu", "game.menu.OptionsScreen",
            "game.menu.RecordScreen", "game.save.SaveScreen", "game.settings.SettingsScreen",
            "game.settings.PrefsScreen"};

    // Picks the form, sets the n-th choice group to its item size-1-n (0 at least: no two groups alike
    // here) and the texts in order, saves, sees the notice, and gives record 1.
    static DataInputStream save(String entry, String[] texts) throws Exception {
        // Waits for the menu first, since the previous form or its notice may still be on screen.
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, entry);
        Form form = (Form) MidletHarness.await(Form.class);
        for (int i = 0, t = 0, n = 0; i < form.size(); i++) {
            if (form.get(i) instanceof ChoiceGroup) {
                ChoiceGroup group = (ChoiceGroup) form.get(i);
                // Example: a first group of three items gets index 2, a second gets 1, a third
                // gets 0, and a fourth would be held at 0 by the max.
                group.setSelectedIndex(Math.max(0, group.size() - 1 - n++), true);
            } else if (form.get(i) instanceof TextField) {
                ((TextField) form.get(i)).setString(texts[t++]);
            }
        }
        // Command 0 is the form's save command; command 1, used elsewhere, leaves the form.
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        MidletHarness.await(Alert.class);
        // OWNERS starts at Menu, which sits at menu index 5, so subtracting 5 turns an entry's
        // index into its OWNERS position: PrefsScreen at menu index 11 maps to OWNERS[6].
        return MidletHarness.record(OWNERS[MidletHarness.entry(menu, entry) - 5]);
    }

    @Test
    public void everyOtherFormOpensWithItsOwnValuesAfterOneSaves() throws Exception {
        // Fills SaveScreen with distinctive texts, so any other form showing SaveScreen's values
        // would reveal them.
        save("SaveScreen", new String[] {"nm", "ky", "9"});
        String[] forms = {"b.settings.SettingsScreen", "Menu", "OptionsMenu", "OptionsScreen", "RecordScreen",
                "SaveScreen", "game.settings.SettingsScreen", "PrefsScreen"};
        for (int i = 0; i < forms.length; i++) {
            MidletHarness.await(List.class);
            MidletHarness.choose(menu, forms[i]);
            Form form = (Form) MidletHarness.await(Form.class);
            String texts = "";
            for (int j = 0; j < form.size(); j++) {
                if (form.get(j) instanceof TextField) {
                    texts += ((TextField) form.get(j)).getString() + ",";
                }
            }
            // SaveScreen must show exactly its three texts, each followed by the comma the loop
            // appends; every other form must contain neither text.
            assertTrue(forms[i] + ": " + texts, forms[i].equals("SaveScreen") ? texts.equals("nm,ky,9,")
                    : texts.indexOf("nm") < 0 && texts.indexOf("ky") < 0);
            // Command 1 closes the form, so the next pass finds the menu again at the top of the
            // loop.
            MidletHarness.fire(form, MidletHarness.command(form, 1));
        }
    }

    @Test
    public void menuSavesThreeChoices() throws Exception {
        // Menu's form is filled by its choice groups alone, so no texts are given.
        DataInputStream in = save("Menu", null);
        assertEquals(2, game.data.Settings.music);
        assertTrue(in.readByte() == 1 && in.readByte() == 2 && in.readByte() == 0);
    }

    @Test
    public void optionsMenuSavesTwoChoices() throws Exception {
        DataInputStream in = save("OptionsMenu", null);
        assertTrue(in.readByte() == 1 && in.readByte() == 0 && game.data.Labels.optionA == 1);
    }

    @Test
    public void optionsScreenSavesNameAndValueAndKeepsValueOnBadNumber() throws Exception {
        DataInputStream in = save("OptionsScreen", new String[] {"ann", "42"});
        assertTrue(in.readByte() == 1 && in.readByte() == 0 && in.readUTF().equals("ann") && in.readInt() == 42);
        // A second save with a non-numeric value still stores the new name but leaves the earlier
        // number in place.
        save("OptionsScreen", new String[] {"bob", "x"});
        assertEquals(42, game.data.Settings.value);
        assertEquals("bob", game.data.Settings.name);
    }

    @Test
    public void recordScreenSavesOptionTextNumberAndKeepsNumberOnEmptyField() throws Exception {
        DataInputStream in = save("RecordScreen", new String[] {"txt", "7"});
        assertTrue(in.readByte() == 1 && in.readUTF().equals("txt") && in.readInt() == 7);
        assertEquals(7, game.config.Settings.number);
        in = save("RecordScreen", new String[] {"t2", ""});
        // An empty number field writes the earlier 7 again, not a zero.
        assertTrue(in.readByte() == 1 && in.readUTF().equals("t2") && in.readInt() == 7);
    }

    @Test
    public void saveScreenSavesTwoTextsAndLongAndKeepsLongOnEmptyField() throws Exception {
        DataInputStream in = save("SaveScreen", new String[] {"rn", "rk", "8"});
        assertTrue(in.readUTF().equals("rn") && in.readUTF().equals("rk") && in.readLong() == 8L);
        assertEquals(8L, game.text.Strings.limit);
        in = save("SaveScreen", new String[] {"r2", "k2", ""});
        // Both texts are replaced, while the long keeps the 8 saved before.
        assertTrue(in.readUTF().equals("r2") && in.readUTF().equals("k2") && in.readLong() == 8L);
    }

    @Test
    public void settingsScreenSavesSlotAndThreeNumbersAndKeepsEachOnEmptyField() throws Exception {
        DataInputStream in = save("game.settings.SettingsScreen", new String[] {"5", "6", "8"});
        assertTrue(in.readByte() == 2 && in.readInt() == 5 && in.readInt() == 6 && in.readInt() == 8);
        assertEquals(8, game.state.GameState.count);
        in = save("game.settings.SettingsScreen", new String[] {"", "7", ""});
        // Only the middle field changes to 7; the empty first and third fields keep 5 and 8.
        assertTrue(in.readByte() == 2 && in.readInt() == 5 && in.readInt() == 7 && in.readInt() == 8);
    }

    @Test
    public void prefsScreenSavesChoiceAndTimeoutAndKeepsTimeoutOnEmptyField() throws Exception {
        DataInputStream in = save("PrefsScreen", new String[] {"3"});
        assertTrue(in.readByte() == 1 && in.readLong() == 3L && game.store.Prefs.timeout == 3L);
        in = save("PrefsScreen", new String[] {""});
        // The empty timeout field writes the earlier 3 again.
        assertTrue(in.readByte() == 1 && in.readLong() == 3L);
    }

    @Test
    public void formsShowTheirSavedChoicesSoSavingUnchangedKeepsThem() throws Exception {
        String[] entries = {"Menu", "OptionsMenu", "OptionsScreen", "RecordScreen", "game.settings.SettingsScreen",
                "PrefsScreen"};
        for (int i = 0; i < entries.length; i++) {
            // Saves each group's last choice (never the first) and the text "1", then saves again unchanged.
            byte[][] records = new byte[2][];
            for (int pass = 0; pass < 2; pass++) {
                MidletHarness.await(List.class);
                MidletHarness.choose(menu, entries[i]);
                Form form = (Form) MidletHarness.await(Form.class);
                // The pass == 0 guard leaves the form untouched on the second pass, so pass 1
                // saves only what the form loaded.
                for (int j = 0; pass == 0 && j < form.size(); j++) {
                    if (form.get(j) instanceof ChoiceGroup) {
                        ((ChoiceGroup) form.get(j)).setSelectedIndex(((ChoiceGroup) form.get(j)).size() - 1, true);
                    } else if (form.get(j) instanceof TextField) {
                        ((TextField) form.get(j)).setString("1");
                    }
                }
                MidletHarness.fire(form, MidletHarness.command(form, 0));
                MidletHarness.await(Alert.class);
                DataInputStream in = MidletHarness.record(OWNERS[MidletHarness.entry(menu, entries[i]) - 5]);
                // Copies the whole record so the two passes can be compared byte for byte.
                in.readFully(records[pass] = new byte[in.available()]);
            }
            // Equal records mean the form reopened with its saved choices and texts already set.
            assertTrue(entries[i], java.util.Arrays.equals(records[0], records[1]));
        }
    }

    @Test
    public void screenOffSlowsTheLoopUntilAKey() throws Exception {
        // Keeps the loop interval in force before the canvas opens, to check later that a key
        // press restores it.
        long interval = game.ui.Ticker.interval;
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, "GameScreen");
        game.ui.GameScreen screen = (game.ui.GameScreen) MidletHarness.await(game.ui.GameScreen.class);
        // Showing the screen-off canvas alone sets the loop to a 100 ms interval.
        assertEquals(100L, game.ui.Ticker.interval);
        // keyPressed is protected on Canvas, so the test looks it up on the screen's own class and
        // opens it by reflection.
        java.lang.reflect.Method key = screen.getClass().getDeclaredMethod("keyPressed", new Class[] {int.class});
        key.setAccessible(true);
        key.invoke(screen, new Object[] {new Integer(javax.microedition.lcdui.Canvas.KEY_NUM1)});
        // A key press puts back the earlier interval and records when the key came.
        assertEquals(interval, game.ui.Ticker.interval);
        assertTrue(game.taldanex.GameState.lastKeyTime > 0);
    }
}
