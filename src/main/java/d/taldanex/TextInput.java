package d.taldanex;

import d.core.Engine;
import app.taldanex3.GameMidlet;
import app.taldanex3.Scene;
import app.taldanex3.Text;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import lib.Display;

// The owner of Worker's text box: disabled while the box is shown; TextCommandListener hands it the text.
public final class TextInput {
	public static TextInput instance = new TextInput();
	public boolean enabled = true;

	public static void open() {
		TextBox box = new TextBox(Text.get(""), Text.get(""), 500, TextField.ANY);
		box.addCommand(new Command(Labels.OK, Command.OK, 1));
		box.setCommandListener(new TextCommandListener(instance, box));
		instance.enabled = false;
		Display.getDisplay(GameMidlet.midlet).setCurrent(box);
	}

	// The scene id typed: travel from the current scene to it. A text that is not a number starts nothing.
	public final void handle(String text) {
		try {
			Engine.start(new int[] {Scene.currentId, Integer.parseInt(text)});
		} catch (NumberFormatException e) {
		}
	}
}
