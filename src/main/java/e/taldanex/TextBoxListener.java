/*
 * Handles commands on a text box by passing the box text to the host's save when the command's
 * label matches Labels.save. Every command then calls Navigator.show with GameMidlet.host and sets
 * full-screen mode from the constant table, which holds 1, so full-screen mode is turned on.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextBoxListener implements CommandListener {
  private Host host;
  private final TextBox box;
  // Constant table filled by cinitclone() and released by clears().
  private static int[] constants;

  static {
    Static.regClass(59);
    cinitclone();
  }

  public final void commandAction(Command c, Displayable d) {
    // Matches by label text, so any command with that label saves.
    if (c.getLabel().equals(Labels.save))
      host.save(box.getString());
    Navigator.show(GameMidlet.host);
    // The canvas and the host's flag read the same constant, keeping them in agreement.
    App.canvas.setFullScreenMode(constants[0] != 0);
    host.fullScreenMode = constants[0] != 0;
  }

  public static void cinitclone() {
    (constants = new int[1])[0] = 1;
  }

  public TextBoxListener(Host host, TextBox box) {
    this.host = host;
    this.box = box;
  }

  public static void clears() {
    constants = null;
  }
}
