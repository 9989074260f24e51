/*
 * Holds a position with size and depth; the no-argument constructor reads x and y from a
 * one-element constant table set to 0 at class load.
 */
package e.taldanex;

import e.Static;

public final class Position {
  public int x;
  public int y;
  public int width;
  public int height;
  public int depth;
  // Constant table filled by cinitclone() and released by clears().
  private static int[] constants;

  static {
    Static.regClass(58);
    cinitclone();
  }

  public static void cinitclone() {
    (constants = new int[1])[0] = 0;
  }

  public Position(int x, int y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Requires the table still set: once clears() has run, this throws NullPointerException.
   */
  public Position() {
    x = constants[0];
    y = constants[0];
  }

  public static void clears() {
    constants = null;
  }
}
