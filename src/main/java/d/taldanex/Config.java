/*
 * Holds per-instance index, width, height and count plus a mode shared by all instances; the
 * no-argument constructor takes mode and width from a static one-element array that starts at
 * zero.
 */
package d.taldanex;

import d.Static;

public final class Config {
  public int index;
  public int width;
  public int height;
  public static int mode;
  public int count;

  static {
    Static.regClass(58);
    cinitclone();
  }

  public static void cinitclone() {
    flags = new int[1];
    flags[0] = 0;
  }

  public Config(int mode, int width) {
    this.mode = mode;
    this.width = width;
  }

  public Config() {
    mode = flags[0];
    width = flags[0];
  }

  /**
   * After this, the no-argument constructor throws NullPointerException until cinitclone runs
   * again.
   */
  public static void clears() {
    flags = null;
  }

  private static int[] flags;
}
