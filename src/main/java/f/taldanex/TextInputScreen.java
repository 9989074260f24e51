package f.taldanex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import app.taldanex5.GameMidlet;
import f.auto.Config;

// Asks for text over the game screen; MenuCommandListener hands it back and returns there. The text becomes
// the lines of the automatic chat, as the text boxes of the other programs feed their chat.
public final class TextInputScreen {
	public boolean fullScreen = true;
	public final TextBox textBox = new TextBox(StringCodec.decode(""), "", 500, TextField.ANY);

	public TextInputScreen() {
		textBox.addCommand(new Command(Texts.confirmLabel, Command.OK, 1));
		textBox.setCommandListener(new MenuCommandListener(this, textBox));
	}

	// Leaves full screen and shows the text box.
	public final void show() {
		GameMidlet.gameScreen.setFullScreenMode(false);
		fullScreen = false;
		ScreenManager.setCurrent(textBox);
	}

	public final void onTextEntered(String text) {
		Config.messages = text;
	}
}
