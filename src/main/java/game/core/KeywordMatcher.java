package game.core;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import app.taldanex.MainMenu;

public final class KeywordMatcher implements CommandListener {
	// The table of game/tables/GameTables: [0] 1, [3] 0, [4] -1 (no match).
	private static int[] CONSTANTS = {1, 2, 7, 0, -1, 9999, 8, 14, 4, 50, -5, 5, 20, 40};
	// Switch of the cleaner keywords, and whether one was seen. The keywords that close the chat
	// input are the text of the form b.settings.SettingsScreen.
	public static boolean enabled;
	public static boolean cleanerSeen;

	// Asks for the cleaner keywords in a text box.
	public static void ask() {
		MainMenu.ask(Config.cleanerInput, 5000, TextField.ANY, new KeywordMatcher());
	}

	// Keeps the keywords in lower case, as check compares them, and switches the watcher on.
	public void commandAction(Command command, Displayable box) {
		Config.cleanerInput = ((TextBox) box).getString().toLowerCase();
		enabled = true;
		MainMenu.showMessage(String.valueOf(enabled));
	}

	public static void run() {
		Stats.get().refresh();
	}

	public static void check(String m) {
		// set when the message contains any of the keywords
		boolean flag = CONSTANTS[3] != 0;
		String[] keywords = Strings.split(b.data.Config.inputText,
				game.taldanex.matcher.check(""));
		for (int i = CONSTANTS[3]; i < keywords.length; i++) {
			if (m.toLowerCase().indexOf(keywords[i]) != CONSTANTS[4]) {
				flag = CONSTANTS[0] != 0;
				break;
			}
		}
		if (flag) {
			game.taldanex.helper.find().close();
		}
		if (enabled) {
			boolean cleanerFound = CONSTANTS[3] != 0;
			String[] strings = Strings.split(Config.cleanerInput,
					game.taldanex.matcher.check(""));
			for (int i = CONSTANTS[3]; i < strings.length; i++) {
				if (m.toLowerCase().indexOf(strings[i]) != CONSTANTS[4]) {
					cleanerFound = CONSTANTS[0] != 0;
					break;
				}
			}
			if (cleanerFound) {
				cleanerSeen = CONSTANTS[0] != 0;
			}
		}
	}
}
