/*
 * Handles commands from a text box: on confirm it forwards the entered text to its owner, then for
 * any command returns the display to the game screen and restores full-screen mode from a static
 * flag set to 1 at class load.
 */
package f.taldanex;

import f.Static;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import app.taldanex5.GameMidlet;

public final class MenuCommandListener implements CommandListener {
    private TextInputScreen owner;
    private final TextBox textBox;
    // Holds the full screen flag (non-zero means full screen).
    private static int[] fullScreenFlags;

    static {
        Static.regClass(59);
        cinitclone();
    }

    MenuCommandListener(TextInputScreen owner,
                               TextBox textBox) {
        this.owner = owner;
        this.textBox = textBox;
    }

    public final void commandAction(Command c, Displayable s) {
        // Pass the entered text on only when the confirm command was chosen.
        if (c.getLabel().equals(Texts.confirmLabel)) {
            owner.onTextEntered(textBox.getString());
        }

        // Switching back happens for every command, so cancelling also leaves the text box.
        ScreenManager.setCurrent(GameMidlet.gameScreen);
        GameMidlet.gameScreen.setFullScreenMode(fullScreenFlags[0]!= 0);
        // The owner's flag is kept in step with the mode just applied to the game screen.
        owner.fullScreen = fullScreenFlags[0] != 0;
    }

    public static void cinitclone() {
        int[] flags = new int[1];
        flags[0] = 1;
        fullScreenFlags = flags;
    }

    public static void clears() {
        fullScreenFlags = null;
    }
}
