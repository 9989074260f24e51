package c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import lib.MidletHarness;

// Program C's nine forms: each saves its values to its holder and to record 1 of its own store, then
// shows its notice and comes back to the menu.
public class FormsTest {
    private static final String[] FORMS = {"menu.MenuScreen", "menu.OptionsScreen", "menu.SettingsScreen",
            "options.OptionsScreen", "screens.OptionsScreen", "settings.RecordEditor", "settings.SettingsScreen",
            "setup.StoreScreen", "ui.SettingsScreen"};
    private static List menu;

    @BeforeClass
    public static void start() throws Exception {
        menu = MidletHarness.start("app.taldanex2.GameMidlet", 1);
    }

    // Opens the form, picks the second choice of each choice group, types 7 in each field and saves.
    private static void fill(String entry, Object... record) throws Exception {
        save(entry, -1, record);
    }

    // As fill, but the text field of the index (counting text fields only) is left empty; below -1 the form
    // is saved as it opens.
    private static void save(String entry, int cleared, Object... record) throws Exception {
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, entry);
        Form form = (Form) MidletHarness.await(Form.class);
        int field = 0;
        for (int i = 0; cleared >= -1 && i < form.size(); i++) {
            if (form.get(i) instanceof ChoiceGroup) {
                ((ChoiceGroup) form.get(i)).setSelectedIndex(1, true);
            } else if (form.get(i) instanceof TextField) {
                ((TextField) form.get(i)).setString(field++ == cleared ? "" : "7");
            }
        }
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        MidletHarness.await(Alert.class);
        MidletHarness.await(List.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (int i = 0; i < record.length; i++) {
            if (record[i] instanceof Byte) out.writeByte(((Byte) record[i]).byteValue());
            if (record[i] instanceof Integer) out.writeInt(((Integer) record[i]).intValue());
            if (record[i] instanceof Long) out.writeLong(((Long) record[i]).longValue());
            if (record[i] instanceof String) out.writeUTF((String) record[i]);
        }
        DataInputStream saved = MidletHarness.record("c." + entry);
        byte[] written = new byte[bytes.size()];
        saved.readFully(written);
        assertArrayEquals(bytes.toByteArray(), written);
        assertEquals(-1, saved.read());
    }

    private static final Byte ONE = new Byte((byte) 1);

    // Opens the form from the menu and goes back: the texts of its fields.
    private static String shown(String entry) throws Exception {
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, entry);
        Form form = (Form) MidletHarness.await(Form.class);
        String texts = "";
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof TextField) texts += ((TextField) form.get(i)).getString() + "|";
        }
        MidletHarness.fire(form, MidletHarness.command(form, 1));
        return texts;
    }

    // A user saves one form, then opens every other one: each shows the values it showed before.
    @Test
    public void savingOneFormLeavesEveryOtherItsOwnValues() throws Exception {
        String[] before = new String[FORMS.length];
        for (int i = 0; i < FORMS.length; i++) before[i] = shown(FORMS[i]);
        fill("setup.StoreScreen", "7", "7", 7L);
        for (int i = 0; i < FORMS.length; i++) {
            if (!FORMS[i].equals("setup.StoreScreen")) assertEquals(before[i], shown(FORMS[i]));
        }
    }

    // A user clears a number field and saves: it keeps the value it held, the other fields are saved.
    @Test
    public void aClearedNumberFieldKeepsItsValue() throws Exception {
        for (int i = 0; i < FORMS.length; i++) shown(FORMS[i]); // each form's class has loaded its values
        save("menu.SettingsScreen", 1, ONE, ONE, "7", c.data.Prefs.savedCount);
        save("setup.StoreScreen", 2, "7", "7", c.common.Shared.count);
        save("ui.SettingsScreen", 1, ONE, "7", c.config.Settings.interval);
        save("options.OptionsScreen", 0, ONE, c.settings.Settings.threshold, 7, ONE);
        save("screens.OptionsScreen", 1, ONE, 7, c.core.Config.width, 7);
        save("settings.RecordEditor", 0, ONE, c.state.Session.timeout);
    }

    // A user saves each form with choice groups on their second choices, opens it again and saves it
    // unchanged: the form opened on its saved choices, so record 1 still holds them.
    @Test
    public void formsOpenOnTheirSavedChoicesSoSavingUnchangedKeepsThem() throws Exception {
        Object[][] records = {{"menu.MenuScreen", ONE, ONE, ONE}, {"menu.OptionsScreen", ONE, ONE, "7"},
                {"menu.SettingsScreen", ONE, ONE, "7", 7}, {"options.OptionsScreen", ONE, 7, 7, ONE},
                {"screens.OptionsScreen", ONE, 7, 7, 7}, {"settings.RecordEditor", ONE, 7L},
                {"settings.SettingsScreen", ONE, ONE}, {"ui.SettingsScreen", ONE, "7", 7}};
        for (int i = 0; i < records.length; i++) {
            Object[] record = java.util.Arrays.copyOfRange(records[i], 1, records[i].length);
            fill((String) records[i][0], record);
            save((String) records[i][0], -2, record);
        }
    }

    @Test
    public void optionsOptionsScreen() throws Exception {
        fill("options.OptionsScreen", ONE, 7, 7, ONE);
        assertEquals(7, c.settings.Settings.threshold);
        assertEquals(1, c.settings.Settings.level);
    }

    @Test
    public void menuMenuScreen() throws Exception {
        fill("menu.MenuScreen", ONE, ONE, ONE);
        assertEquals(1, c.settings.Options.pickMode);
    }

    @Test
    public void menuOptionsScreen() throws Exception {
        fill("menu.OptionsScreen", ONE, ONE, "7");
        assertEquals("7", c.data.GameOptions.playerName);
    }

    @Test
    public void menuSettingsScreen() throws Exception {
        fill("menu.SettingsScreen", ONE, ONE, "7", 7);
        assertEquals(7, c.data.Prefs.savedCount);
    }

    @Test
    public void screensOptionsScreen() throws Exception {
        fill("screens.OptionsScreen", ONE, 7, 7, 7);
        assertEquals(7, c.core.Config.height);
    }

    @Test
    public void settingsRecordEditor() throws Exception {
        fill("settings.RecordEditor", ONE, 7L);
        assertEquals(7L, c.state.Session.timeout);
    }

    @Test
    public void settingsSettingsScreen() throws Exception {
        fill("settings.SettingsScreen", ONE, ONE);
        assertEquals(1, c.prefs.Prefs.vibrateOn);
    }

    @Test
    public void setupStoreScreen() throws Exception {
        fill("setup.StoreScreen", "7", "7", 7L);
        assertEquals(7L, c.common.Shared.count);
    }

    @Test
    public void uiSettingsScreen() throws Exception {
        fill("ui.SettingsScreen", ONE, "7", 7);
        assertEquals("7", c.config.Settings.text);
    }
}
