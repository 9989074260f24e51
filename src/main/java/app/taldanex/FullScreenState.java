/*
 * Fills a static int table at class load; applyFullScreen launches and prepares Host, registers
 * this instance as its owner, then turns full-screen mode on when the first entry is nonzero.
 */
package app.taldanex;

public class FullScreenState {
  private static int[] flags;
  private static int slot3, slot8, slot9, tally;

  static {
    cinitclone();
  }

  public void applyFullScreen() {
    Host.launch();
    Host.prepare();
    Host.owner = this;
    // With the loaded table, flags[0] is 1, so this passes true; after clears the table is null
    // until cinitclone runs again.
    Host.screen.setFullScreenMode(flags[0]
        != 0);
  }

  public void setFlag(int i) {}

  // Fills the flag table and copies selected entries into their own fields.
  public static void cinitclone() {
    flags = new int[10];
    flags[0] = 1;
    flags[1] = 5;
    flags[2] = 0;
    flags[3] = -1;
    flags[4] = 12;
    flags[5] = 13;
    flags[6] = 10;
    flags[7] = 2;
    flags[8] = 68;
    flags[9] = 26;
    slot8 = flags[8];
    slot9 = flags[9];
    slot3 = flags[3];
  }

  public static void clears() {
    slot3 = 0;
    slot9 = 0;
    tally = 0;
    flags = null;
    slot8 = 0;
  }
}
