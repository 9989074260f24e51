/*
 * Handles commands from a text entry box by returning to the midlet's navigation and setting
 * full-screen mode and the target's enabled flag from a shared static flag that starts at 1.
 */
package d.taldanex;

import d.Static;
import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextCommandListener implements CommandListener {
  private TextInput target;
  private final TextBox textBox;

  static {
    Static.regClass(59);
    cinitclone();
  }

  TextCommandListener(TextInput target, TextBox textBox) {
    this.target = target;
    this.textBox = textBox;
  }

  public final void commandAction(Command command, Displayable displayable) {
    // Matches by label text, so any command labelled Labels.OK passes the typed string to the
    // target, and any other command only closes the box.
    if (command.getLabel().equals(Labels.OK)) {
      target.handle(textBox.getString());
    }
    Navigation.show(GameMidlet.midlet);
    Screens.display.setFullScreenMode(fullScreen[0] != 0);
    target.enabled = fullScreen[0] != 0;
  }

  public static void cinitclone() {
    fullScreen = new int[1];
    fullScreen[0] = 1;
  }

  /**
   * Once this runs, commandAction throws NullPointerException until cinitclone restores the array.
   */
  public static void clears() {
    fullScreen = null;
  }

  private static int[] fullScreen;
}
