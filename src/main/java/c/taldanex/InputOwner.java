package c.taldanex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

// A canvas that takes typed text: openTextBox shows a text box that its InputHandler answers.
public abstract class InputOwner extends Canvas {
    public boolean fullScreen;

    public abstract void submitText(String text);

    public final void openTextBox(String title, int maxSize) {
        TextBox box = new TextBox(title, "", maxSize, TextField.ANY);
        box.addCommand(new Command(Labels.confirm, Command.OK, 1));
        box.setCommandListener(new InputHandler(this, box));
        DisplayHelper.show(box);
    }
}
