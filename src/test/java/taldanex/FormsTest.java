/*
 * Drives the game's settings forms through the MIDlet harness the way a user would: open picks a
 * main menu entry and waits for the Form, text and choose set items by index, and save fires the
 * form's first command, waits for the notice and the menu, then reads back the record the form
 * wrote. Every test shares one started MIDlet and the static holders (config.Settings,
 * config.Options, game.Settings, data.SaveData), so a test that depends on a stored value reads it
 * from the holder first. Each form must be left by save or reopen before the next open, so that
 * the menu is showing again.
 */
package taldanex;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import lib.MidletHarness;

// Each form saves its values to its holder and to record 1 of its own store, shows its notice and comes
// back to the menu; a form opened after another saved shows its own values.
public class FormsTest {
    /**
     * One MIDlet instance serves every test in the class, so forms, stores and holders keep what
     * earlier tests saved.
     */
    @BeforeClass
    public static void start() throws Exception {
        MidletHarness.start("taldanex.GameMidlet", 1);
    }

    /**
     * Blocks until a Form is displayed and returns it; tests then address its items only by index,
     * so these indexes pin down each form's layout.
     */
    static Form open(String entry) throws Exception {
        MidletHarness.choose((javax.microedition.lcdui.List) Screens.mainMenu, entry);
        return (Form) MidletHarness.await(Form.class);
    }

    /**
     * The item at that index is cast to TextField, so an index that holds a ChoiceGroup or another
     * item throws ClassCastException.
     */
    static void text(Form form, int item, String text) {
        ((TextField) form.get(item)).setString(text);
    }

    /**
     * The choice must be below the group's size, else setSelectedIndex throws
     * IndexOutOfBoundsException.
     */
    static void choose(Form form, int item, int choice) {
        ((ChoiceGroup) form.get(item)).setSelectedIndex(choice, true);
    }

    // Saves the form and returns record 1 of the store its class keeps, as it was written.
    static DataInputStream save(Form form, String owner) throws Exception {
        // Command 0 is the form's save command; waiting for the Alert and then the menu makes sure
        // the form has closed before its record is read.
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        MidletHarness.await(Alert.class);
        DialogTest.awaitMenu();
        return MidletHarness.record(owner);
    }

    @Test
    public void recordScreenSavesTextNameAndValue() throws Exception {
        Form form = open("screens.RecordScreen");
        text(form, 1, " note ");
        text(form, 2, "ann");
        text(form, 3, "42");
        // The record holds the text trimmed (" note " becomes "note"), then the name, then the
        // value as a long that is also set in data.SaveData.value.
        DataInputStream record = save(form, "screens.RecordScreen");
        assertEquals("note", record.readUTF());
        assertEquals("ann", record.readUTF());
        assertEquals(42L, record.readLong());
        assertEquals(42L, data.SaveData.value);
    }

    @Test
    public void mainScreenSavesModeOptionAndName() throws Exception {
        Form form = open("MainScreen");
        choose(form, 2, 1);
        choose(form, 4, 0);
        text(form, 5, "bob");
        // The record is one byte each for the choices at items 2 and 4, then the name from item 5
        // as UTF, which also becomes game.Settings.playerName.
        DataInputStream record = save(form, "menu.MainScreen");
        assertEquals(1, record.readByte());
        assertEquals(0, record.readByte());
        assertEquals("bob", record.readUTF());
        assertEquals("bob", game.Settings.playerName);
    }

    @Test
    public void menuScreenSavesThreeChoices() throws Exception {
        Form form = open("MenuScreen");
        choose(form, 2, 1);
        choose(form, 4, 3);
        choose(form, 6, 0);
        // One byte per choice group, at items 2, 4 and 6 in form order; the middle one (3) is also
        // kept in game.Settings.choiceTwoValue.
        DataInputStream record = save(form, "menu.MenuScreen");
        assertEquals(1, record.readByte());
        assertEquals(3, record.readByte());
        assertEquals(0, record.readByte());
        assertEquals(3, game.Settings.choiceTwoValue);
    }

    @Test
    public void highScoreScreenSavesFlagAndDelay() throws Exception {
        Form form = open("HighScoreScreen");
        choose(form, 1, 1);
        text(form, 2, "2500");
        // A flag byte, then the delay as a long: "2500" typed becomes 2500L in the record and in
        // config.Settings.delay.
        DataInputStream record = save(form, "ui.HighScoreScreen");
        assertEquals(1, record.readByte());
        assertEquals(2500L, record.readLong());
        assertEquals(2500L, config.Settings.delay);
    }

    @Test
    public void optionsScreenSavesTheAutoUseOptions() throws Exception {
        Form form = open("OptionsScreen");
        choose(form, 1, 1);
        text(form, 2, "30");
        text(form, 3, "2000");
        choose(form, 5, 2);
        // Mode byte, percent int (30), interval int (2000), then the choice at item 5 as a byte;
        // the interval is what config.Options.longNumber holds afterwards.
        DataInputStream record = save(form, "ui.OptionsScreen");
        assertEquals(1, record.readByte());
        assertEquals(30, record.readInt());
        assertEquals(2000, record.readInt());
        assertEquals(2, record.readByte());
        assertEquals(2000, config.Options.longNumber);
    }

    @Test
    public void settingsScreenSavesChoicesTextAndNumber() throws Exception {
        Form form = open("SettingsScreen");
        choose(form, 2, 1);
        choose(form, 4, 0);
        text(form, 5, "x");
        text(form, 6, "7");
        // Two choice bytes, the text from item 5, then item 6 as an int that also lands in
        // config.Settings.savedNumber.
        DataInputStream record = save(form, "ui.SettingsScreen");
        assertEquals(1, record.readByte());
        assertEquals(0, record.readByte());
        assertEquals("x", record.readUTF());
        assertEquals(7, record.readInt());
        assertEquals(7, config.Settings.savedNumber);
    }

    // A number field left empty keeps the value it held; the rest of the form is saved.
    @Test
    public void emptyNumberFieldsKeepTheirValues() throws Exception {
        Form form = open("SettingsScreen");
        int number = config.Settings.savedNumber;
        text(form, 5, "kept");
        text(form, 6, "");
        DataInputStream record = save(form, "ui.SettingsScreen");
        // The two choice bytes are skipped so that the text is read next.
        record.skipBytes(2);
        assertEquals("kept", record.readUTF());
        assertEquals(number, record.readInt());
        form = open("screens.RecordScreen");
        long value = data.SaveData.value;
        text(form, 1, "kept");
        text(form, 3, "");
        record = save(form, "screens.RecordScreen");
        assertEquals("kept", record.readUTF());
        // The name is read past; an empty value field must leave data.SaveData.value in the record
        // unchanged.
        record.readUTF();
        assertEquals(value, record.readLong());
        form = open("HighScoreScreen");
        long delay = config.Settings.delay;
        choose(form, 1, 1);
        text(form, 2, "");
        record = save(form, "ui.HighScoreScreen");
        assertEquals(1, record.readByte());
        assertEquals(delay, record.readLong());
        // Each OptionsScreen number field is left empty once in turn: first the percent, while
        // 3000 is stored as the interval, then the interval, which must still read 3000.
        form = open("OptionsScreen");
        int percent = config.Options.shortNumber;
        text(form, 2, "");
        text(form, 3, "3000");
        record = save(form, "ui.OptionsScreen");
        record.readByte();
        assertEquals(percent, record.readInt());
        assertEquals(3000, record.readInt());
        form = open("OptionsScreen");
        text(form, 2, "20");
        text(form, 3, "");
        record = save(form, "ui.OptionsScreen");
        record.readByte();
        assertEquals(20, record.readInt());
        assertEquals(3000, record.readInt());
    }

    // A form opened again shows the choices it saved, so saving it unchanged keeps them.
    @Test
    public void formsReopenWithTheirSavedChoices() throws Exception {
        String[] entries = {"MainScreen", "MenuScreen", "HighScoreScreen", "OptionsScreen", "SettingsScreen"};
        String[] owners = {"menu.MainScreen", "menu.MenuScreen", "ui.HighScoreScreen", "ui.OptionsScreen", "ui.SettingsScreen"};
        // For each form every ChoiceGroup is set to its last choice and saved; the form is then
        // opened and left, and each group must show that last index.
        for (int e = 0; e < entries.length; e++) {
            Form form = open(entries[e]);
            for (int i = 0; i < form.size(); i++) {
                if (form.get(i) instanceof ChoiceGroup) {
                    choose(form, i, ((ChoiceGroup) form.get(i)).size() - 1);
                }
            }
            save(form, owners[e]);
            form = reopen(entries[e]);
            for (int i = 0; i < form.size(); i++) {
                if (form.get(i) instanceof ChoiceGroup) {
                    assertEquals(((ChoiceGroup) form.get(i)).size() - 1, ((ChoiceGroup) form.get(i)).getSelectedIndex());
                }
            }
        }
        // SettingsScreen was saved last with its first two groups at their last index, which the
        // record shows as 1 each; saving it unchanged must write them again.
        DataInputStream record = save(open("SettingsScreen"), "ui.SettingsScreen");
        assertEquals(1, record.readByte());
        assertEquals(1, record.readByte());
    }

    // Opens the form and goes back.
    private static Form reopen(String entry) throws Exception {
        Form form = open(entry);
        // Command 1 leaves the form without the save notice, so only the menu is awaited before
        // the form's items are read.
        MidletHarness.fire(form, MidletHarness.command(form, 1));
        DialogTest.awaitMenu();
        return form;
    }

    private static String field(Form form, int item) {
        return ((TextField) form.get(item)).getString();
    }

    /**
     * After SettingsScreen saves, each other form, opened again, must show in its fields the
     * values of its own holder.
     */
    @Test
    public void formsOpenedAfterASaveShowTheirOwnValues() throws Exception {
        Form form = open("SettingsScreen");
        text(form, 5, "saved");
        text(form, 6, "12");
        save(form, "ui.SettingsScreen");
        form = reopen("OptionsScreen");
        assertEquals(String.valueOf(config.Options.shortNumber), field(form, 2));
        assertEquals(String.valueOf(config.Options.longNumber), field(form, 3));
        assertEquals(String.valueOf(config.Settings.delay), field(reopen("HighScoreScreen"), 2));
        assertEquals(game.Settings.playerName, field(reopen("MainScreen"), 5));
        assertEquals(String.valueOf(data.SaveData.value), field(reopen("screens.RecordScreen"), 3));
        // MenuScreen is only opened and left, so the run ends with the menu showing.
        reopen("MenuScreen");
    }
}
