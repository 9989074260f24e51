package d;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import lib.MidletHarness;

// Each form of program D, opened from the main menu: OK saves its values to record 1 of its own store,
// shows the save notice, and the values load again.
public class FormsTest {
	// The forms, in the order of their menu entries.
	static final String[] FORMS = {"menu.RecordMenu", "screen.RecordScreen", "record.RecordScreen",
			"options.OptionsScreen", "options.DelayOptionsScreen", "settings.SettingsScreen",
			"settings.SoundSettingsScreen"};
	private static List menu;

	@BeforeClass
	public static void start() throws Exception {
		menu = MidletHarness.start("app.taldanex3.GameMidlet", 1);
	}

	static Form open(String entry) throws Exception {
		MidletHarness.await(List.class);
		MidletHarness.choose(menu, entry);
		return (Form) MidletHarness.await(Form.class);
	}

	static void set(Form form, int item, String text) {
		((TextField) form.get(item)).setString(text);
	}

	static void choose(Form form, int item, int index) {
		((ChoiceGroup) form.get(item)).setSelectedIndex(index, true);
	}

	// Fires the form's first command (OK), sees the notice and returns record 1 of the store its class keeps.
	static DataInputStream save(Form form, String owner) throws Exception {
		MidletHarness.fire(form, MidletHarness.command(form, 0));
		MidletHarness.await(Alert.class);
		MidletHarness.await(List.class);
		return MidletHarness.record("d." + owner);
	}

	// Opens the form of the menu entry, reads what it shows (texts and choices) and goes back.
	static String shown(int entry) throws Exception {
		Form form = open(menu.getString(entry));
		StringBuffer shown = new StringBuffer();
		for (int i = 0; i < form.size(); i++) {
			shown.append(form.get(i) instanceof TextField ? ((TextField) form.get(i)).getString()
					: form.get(i) instanceof ChoiceGroup ? "" + ((ChoiceGroup) form.get(i)).getSelectedIndex() : "")
					.append('|');
		}
		MidletHarness.fire(form, MidletHarness.command(form, 1));
		return shown.toString();
	}

	// A user saves one form and then opens every other form: each shows its own values, and reads the
	// same again from its own store (as after a restart).
	@Test
	public void savingOneFormLeavesTheOthersTheirOwnValues() throws Exception {
		String[] before = new String[FORMS.length];
		for (int i = 1; i < FORMS.length; i++) {
			before[i] = shown(i);
		}
		Form form = open("RecordMenu");
		set(form, 2, "31");
		MidletHarness.fire(form, MidletHarness.command(form, 0));
		MidletHarness.await(Alert.class);
		for (int i = 1; i < FORMS.length; i++) {
			Class.forName("d." + FORMS[i]).getMethod("cinitclone").invoke(null);
			assertEquals(FORMS[i], before[i], shown(i));
		}
	}

	// Each form opens on its saved choices: a user picks the last entry of every group and saves, opens the
	// form again and saves it unchanged; record 1 still holds those choices (its leading bytes, in group order).
	@Test
	public void formsShowTheirSavedChoicesSoSavingUnchangedKeepsThem() throws Exception {
		for (int i = 0; i < FORMS.length; i++) {
			for (int pass = 0; pass < 2; pass++) {
				Form form = open(menu.getString(i));
				StringBuffer picked = new StringBuffer(), saved = new StringBuffer();
				for (int item = 0; item < form.size(); item++) {
					if (form.get(item) instanceof ChoiceGroup) {
						int last = ((ChoiceGroup) form.get(item)).size() - 1;
						if (pass == 0) {
							choose(form, item, last);
						}
						picked.append(last).append('|');
					}
				}
				if (picked.length() == 0) {
					MidletHarness.fire(form, MidletHarness.command(form, 1));
					break;
				}
				DataInputStream in = save(form, FORMS[i]);
				while (saved.length() < picked.length()) {
					saved.append(in.readByte()).append('|');
				}
				assertEquals(FORMS[i] + " pass " + pass, picked.toString(), saved.toString());
			}
		}
	}

	@Test
	public void recordMenuSavesModeAndNumbers() throws Exception {
		Form form = open("RecordMenu");
		choose(form, 1, 2);
		set(form, 2, "7");
		set(form, 3, "8");
		set(form, 4, "9");
		DataInputStream in = save(form, "menu.RecordMenu");
		assertEquals(2, in.readByte());
		assertEquals(7, in.readInt());
		assertEquals(8, in.readInt());
		assertEquals(9, in.readInt());
		d.game.GameState.level = 0;
		d.menu.RecordMenu.cinitclone();
		assertEquals(7, d.game.GameState.level);
		assertEquals(9, d.game.GameState.lives);
	}

	@Test
	public void screenRecordScreenSavesThreeChoices() throws Exception {
		Form form = open("screen.RecordScreen");
		choose(form, 2, 1);
		choose(form, 4, 3);
		choose(form, 6, 0);
		DataInputStream in = save(form, "screen.RecordScreen");
		assertEquals(1, in.readByte());
		assertEquals(3, in.readByte());
		assertEquals(0, in.readByte());
		d.data.GameData.secondOption = 0;
		d.screen.RecordScreen.cinitclone();
		assertEquals(3, d.data.GameData.secondOption);
	}

	@Test
	public void optionsScreenSavesModeTitleLimit() throws Exception {
		Form form = open("OptionsScreen");
		choose(form, 1, 1);
		set(form, 2, " abc ");
		set(form, 3, "42");
		DataInputStream in = save(form, "options.OptionsScreen");
		assertEquals(1, in.readByte());
		assertEquals("abc", in.readUTF());
		assertEquals(42, in.readInt());
		d.settings.Settings.title = null;
		d.options.OptionsScreen.cinitclone();
		assertEquals("abc", d.settings.Settings.title);
	}

	@Test
	public void delayOptionsScreenSavesChoiceAndDelay() throws Exception {
		Form form = open("DelayOptionsScreen");
		choose(form, 1, 1);
		set(form, 2, "2500");
		DataInputStream in = save(form, "options.DelayOptionsScreen");
		assertEquals(1, in.readByte());
		assertEquals(2500L, in.readLong());
		d.settings.Settings.delay = 0;
		d.options.DelayOptionsScreen.cinitclone();
		assertEquals(2500L, d.settings.Settings.delay);
	}

	@Test
	public void settingsScreenSavesModeSoundName() throws Exception {
		Form form = open("SettingsScreen");
		choose(form, 2, 1);
		choose(form, 4, 0);
		set(form, 5, "Ann");
		DataInputStream in = save(form, "settings.SettingsScreen");
		assertEquals(1, in.readByte());
		assertEquals(0, in.readByte());
		assertEquals("Ann", in.readUTF());
		d.config.GameSettings.playerName = null;
		d.settings.SettingsScreen.cinitclone();
		assertEquals("Ann", d.config.GameSettings.playerName);
	}

	@Test
	public void soundSettingsScreenSavesMusicSoundTextNumber() throws Exception {
		Form form = open("SoundSettingsScreen");
		choose(form, 2, 1);
		choose(form, 4, 1);
		set(form, 5, "t");
		set(form, 6, "-3");
		DataInputStream in = save(form, "settings.SoundSettingsScreen");
		assertEquals(1, in.readByte());
		assertEquals(1, in.readByte());
		assertEquals("t", in.readUTF());
		assertEquals(-3, in.readInt());
		d.config.Config.number = 0;
		d.settings.SoundSettingsScreen.cinitclone();
		assertEquals(-3, d.config.Config.number);
	}

	@Test
	public void recordRecordScreenSavesNameTitleLimit() throws Exception {
		Form form = open("record.RecordScreen");
		set(form, 1, "n");
		set(form, 2, "t");
		set(form, 3, "123");
		DataInputStream in = save(form, "record.RecordScreen");
		assertEquals("n", in.readUTF());
		assertEquals("t", in.readUTF());
		assertEquals(123L, in.readLong());
		d.config.Texts.limit = 0;
		d.record.RecordScreen.cinitclone();
		assertEquals(123L, d.config.Texts.limit);
	}

	// Saves 12 in the form's number field, then saves again with the field empty.
	static DataInputStream saveEmpty(String entry, String owner, int field) throws Exception {
		Form form = open(entry);
		set(form, field, "12");
		save(form, owner);
		form = open(entry);
		set(form, field, "");
		return save(form, owner);
	}

	// A number field left empty keeps its previous value; the save goes on with the other fields, shows
	// its notice and the menu.
	@Test
	public void emptyNumberFieldKeepsItsValue() throws Exception {
		DataInputStream in = saveEmpty("RecordMenu", "menu.RecordMenu", 2);
		in.readByte();
		assertEquals(12, in.readInt());
		Form form = open("RecordMenu");
		set(form, 3, "50");
		set(form, 4, "");
		in = save(form, "menu.RecordMenu");
		in.readByte();
		assertEquals(12, in.readInt());
		assertEquals(50, in.readInt());
		in = saveEmpty("record.RecordScreen", "record.RecordScreen", 3);
		in.readUTF();
		in.readUTF();
		assertEquals(12L, in.readLong());
		in = saveEmpty("OptionsScreen", "options.OptionsScreen", 3);
		in.readByte();
		in.readUTF();
		assertEquals(12, in.readInt());
		in = saveEmpty("DelayOptionsScreen", "options.DelayOptionsScreen", 2);
		in.readByte();
		assertEquals(12L, in.readLong());
		in = saveEmpty("SoundSettingsScreen", "settings.SoundSettingsScreen", 6);
		in.readByte();
		in.readByte();
		in.readUTF();
		assertEquals(12, in.readInt());
	}
}
