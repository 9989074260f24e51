/*
 * Drives program E's menu through MidletHarness with port 1 as the server port, so forms, switch
 * notices and a failed Connect can be checked without a connection. start launches one MIDlet for
 * the whole class, so every test shares the same menu and the values earlier tests saved. fields
 * opens a form from the menu, joins its TextField strings and leaves with command 1. Each step
 * waits for the expected screen type before acting on it.
 */
package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// Program E's menu with no server: the forms in a user's order, the switches' notices, a failed Connect.
public class FormsTest {
    /**
     * The main List from the harness; static because one MIDlet serves all tests.
     */
    private static List menu;

    @BeforeClass
    public static void start() throws Exception {
        // Port 1 is given as the server port; failedConnectSaysWhy expects Connect to it to end in
        // a notice naming an exception.
        menu = MidletHarness.start("app.taldanex4.GameMidlet", 1);
    }

    // Opens the form and returns the texts of its fields, then goes back.
    private static String fields(String entry) throws Exception {
        // The menu is awaited first, since an earlier save or leave may still be on screen.
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, entry);
        Form form = (Form) MidletHarness.await(Form.class);
        // Each TextField adds "|" and its text, so fields of "" and "-1" give "||-1", and a form
        // with no TextField gives "".
        String texts = "";
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof TextField) {
                texts += "|" + ((TextField) form.get(i)).getString();
            }
        }
        // Command 1 is fired without waiting for a notice, unlike command 0, which saves and shows
        // one; only the texts read above are returned.
        MidletHarness.fire(form, MidletHarness.command(form, 1));
        return texts;
    }

    @Test
    public void afterOneFormSavesEveryOtherShowsItsOwnValues() throws Exception {
        // The last field of OptionsForm is set to 7 and saved with command 0; its notice must show
        // before the menu can be used.
        MidletHarness.choose(menu, "OptionsForm");
        Form form = (Form) MidletHarness.await(Form.class);
        ((TextField) form.get(form.size() - 1)).setString("7");
        MidletHarness.fire(form, MidletHarness.command(form, 0));
        MidletHarness.await(Alert.class);
        // Every other form must still show its own values, and only OptionsForm the 7 it saved.
        assertEquals("", fields("options.SettingsScreen"));
        assertEquals("||-1", fields("RecordScreen"));
        assertEquals("|1000", fields("OptionsScreen"));
        assertEquals("|50|10000", fields("settings.SettingsScreen"));
        assertEquals("|7", fields("OptionsForm"));
    }

    // Each form shows the choices it saved, so saving it again keeps them.
    @Test
    public void formsShowTheirSavedChoices() throws Exception {
        // Pass 0 selects the last choice of every ChoiceGroup and saves; pass 1 reopens each form
        // and expects that same last index to be selected.
        String[] forms = {"OptionsForm", "options.SettingsScreen", "RecordScreen", "OptionsScreen", "settings.SettingsScreen"};
        for (int pass = 0; pass < 2; pass++) {
            for (int f = 0; f < forms.length; f++) {
                MidletHarness.await(List.class);
                MidletHarness.choose(menu, forms[f]);
                Form form = (Form) MidletHarness.await(Form.class);
                for (int i = 0; i < form.size(); i++) {
                    if (form.get(i) instanceof ChoiceGroup) {
                        ChoiceGroup group = (ChoiceGroup) form.get(i);
                        if (pass == 0) {
                            group.setSelectedIndex(group.size() - 1, true);
                        } else {
                            assertEquals(forms[f], group.size() - 1, group.getSelectedIndex());
                        }
                    }
                }
                // command(form, pass) is the save command in pass 0 and the leave command in pass
                // 1, so only pass 0 waits for a notice.
                MidletHarness.fire(form, MidletHarness.command(form, pass));
                if (pass == 0) {
                    MidletHarness.await(Alert.class);
                }
            }
        }
    }

    @Test
    public void switchesShowTheirNewState() throws Exception {
        MidletHarness.await(List.class);
        // Each switch is flipped twice and its notice is its new state: from off, the first flip
        // must show "true" and the second "false", which leaves the switch as it was.
        String[] switches = {"Decoder.enabled", "auto.Registry.enabled", "auto.Timer.enabled", "Checker.enabled",
                "Cache.active", "cleanup.Registry.paused", "cleanup.Registry.dirty", "cleanup.Registry.closed"};
        for (int i = 0; i < switches.length; i++) {
            assertEquals(switches[i], "true", JobsTest.flip(menu, switches[i]));
            assertEquals(switches[i], "false", JobsTest.flip(menu, switches[i]));
        }
    }

    @Test
    public void failedConnectSaysWhy() throws Exception {
        MidletHarness.await(List.class);
        MidletHarness.choose(menu, "Connect");
        // The notice text is also passed as the assertion message, so a failure shows what the
        // notice said.
        String notice = ((Alert) MidletHarness.await(Alert.class)).getString();
        assertTrue(notice, notice.indexOf("Exception") >= 0);
    }
}
