package b.taldanex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

// The chat input of the game view: a text box answered by MenuScreen puts its text in the input.
public final class InputTarget {
    public boolean fullScreen;

    public void onTextEntered(String text) {
        b.core.TextInput.setText(text);
    }

    // Shows the text box; its confirm command has the label MenuScreen checks.
    public static void open() {
        TextBox box = new TextBox(Texts.get(""), b.core.TextInput.getText(), 100, TextField.ANY);
        box.addCommand(new Command(Texts.confirmLabel, Command.OK, 1));
        box.addCommand(new Command(Texts.get(""), Command.BACK, 1));
        box.setCommandListener(new MenuScreen(new InputTarget(), box));
        Screens.show(box);
    }
}
