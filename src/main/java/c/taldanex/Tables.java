/*
 * Static tables that register with Static on class load and then allocate seven parallel arrays of
 * length three. clears() nulls every one of them.
 */
package c.taldanex;

import c.Static;

public final class Tables {
   public static int[][] rows;
   public static Node[] nodes;
   public static int[] values;
   public static int[] limits;
   public static int[] indices;
   public static int[] counts;
   public static int[][] groups;
   private static int[] count;

   public static void cinitclone() {
      count = new int[1];
      // Every array below takes this length, so all seven tables have three slots. The inner
      // arrays of rows and groups and the nodes entries start null.
      count[0] = 3;
      counts = new int[count[0]];
      indices = new int[count[0]];
      values = new int[count[0]];
      limits = new int[count[0]];
      rows = new int[count[0]][];
      groups = new int[count[0]][];
      nodes = new Node[count[0]];
   }

   /**
    * After this, reading any table throws NullPointerException until cinitclone runs again.
    */
   public static void clears() {
      rows = null;
      nodes = null;
      values = null;
      limits = null;
      indices = null;
      counts = null;
      groups = null;
      count = null;
   }

   static {
      Static.regClass(113);
      cinitclone();
   }
}
