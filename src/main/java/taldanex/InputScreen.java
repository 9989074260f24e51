/*
 * Handles commands from a text-entry box. A command labelled OK copies the box's text into the
 * owning menu, and every command then shows the main menu again and reapplies full-screen mode
 * from a shared static flag. The static block registers the class and sets that flag, and clears
 * drops it.
 */
package taldanex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import unnamed.Static;

public final class InputScreen implements CommandListener {
    private Menu menu;
    private final TextBox textBox;
    // Non-zero when the display returns to full screen mode
    private static int[] fullScreen;
    static {
        Static.regClass(59);
        InputScreen.cinitclone();
    }
    public final void commandAction(final Command command,final Displayable displayable){
        // Matches by label text, not by command object, so any other label leaves the menu's value
        // unchanged.
        if(command.getLabel().equals(Labels.okLabel)) menu.setValue(textBox.getString());
        Screens.show(Screens.mainMenu);
        menu.setFullScreenMode(InputScreen.fullScreen[0] != 0);
        menu.fullScreen = (InputScreen.fullScreen[0] != 0);
    }
    public static void cinitclone(){
        InputScreen.fullScreen = new int[1];
        {
            final int n = 0;
            // Since n is 0, the single slot gets 1, so full-screen mode is restored by default.
            InputScreen.fullScreen[n] = n+1;
        }
    }
    InputScreen(final Menu menu,final TextBox textBox){
        this.menu = menu;
        this.textBox = textBox;
    }
    public static void clears(){
        InputScreen.fullScreen = null;
    }
}
