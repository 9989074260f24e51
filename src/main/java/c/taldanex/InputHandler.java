/*
 * Closes a text entry box: confirm hands the typed text to the owner, and any command then shows
 * the game screen and reapplies full-screen mode from a static flag that cinitclone sets and
 * clears drops.
 */
package c.taldanex;

import c.Static;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class InputHandler implements CommandListener {
    private InputOwner owner;
    private final TextBox textBox;
    private static int[] fullScreenFlag;

    static {
        Static.regClass(59);
        cinitclone();
    }

    InputHandler(InputOwner host, TextBox textBox) { owner = host; this.textBox = textBox; }

    public final void commandAction(Command command, Displayable displayable) {
        // Labels are compared by string equality, so any command not labelled as confirm skips the
        // submission and only closes the box.
        if (command.getLabel().equals(Labels.confirm)) owner.submitText(textBox.getString());

        DisplayHelper.show(GameMidlet.screen);

        CanvasHolder.canvas.setFullScreenMode(fullScreenFlag[0] != 0); owner.fullScreen = fullScreenFlag[0] != 0; }

    public static void cinitclone() {
        (fullScreenFlag = new int[1])[0] = 1;
    }

    public static void clears() {
        fullScreenFlag = null;
    }
}
