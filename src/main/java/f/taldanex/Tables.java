/*
 * Keeps seven shared static tables, allocated with three slots each at class load; clears drops
 * them all, and cinitclone can allocate them again.
 */
package f.taldanex;

import f.Static;

public final class Tables
{
  public static int[][] rows; 
  public static Entry[] entries; 
  public static int[] offsets; 
  public static int[] lengths; 
  public static int[] keys; 
  public static int[] counts; 
  public static int[][] groups; 

  private static int[] size;

  public static void cinitclone()
  {
    // Every table below takes its length from size[0], so all seven get three slots.
    size = new int[1];
    size[0] = 3;
    counts = new int[size[0]];
    keys = new int[size[0]];
    offsets = new int[size[0]];
    lengths = new int[size[0]];
    // Only the outer arrays are made here; each row and group slot stays null until assigned.
    rows = new int[size[0]][];
    groups = new int[size[0]][];
    entries = new Entry[size[0]];
  }

  public static void clears()
  {
    rows = null;
    entries = null;
    offsets = null;
    lengths = null;
    keys = null;
    counts = null;
    groups = null;
    // Until cinitclone runs again, any use of these fields throws a NullPointerException.
    size = null;
  }

  static {
    Static.regClass(113); Tables.cinitclone();
  }
}
