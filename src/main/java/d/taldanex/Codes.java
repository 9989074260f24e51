/*
 * Holds one code record's data and tests its kind against kind codes kept in a static flags table.
 * The static initializer calls Static.regClass(45) and then fills the table. The three match
 * methods read flags, so after clears() they throw NullPointerException until cinitclone() runs
 * again.
 */
package d.taldanex;

import d.Static;

public final class Codes {
   // Constant table: [0], [3], [4] are kind codes, [1] and [2] are the true/false values
   private static int[] flags;
   public int kind;
   public int width;
   public byte level;
   public String title;
   public String text;
   public String[] labels;
   public CodeEntry[] entries;
   public int order;
   public int total;

   public final boolean matchesFour() {
      // Example: kind 4 gives flags[1] = 1, so true; any other kind gives flags[2] = 0, so false.
      return this.kind == flags[4] ? flags[1] != 0 : flags[2] != 0;
   }

   public final boolean matchesTwo() {
      return this.kind == flags[0] ? flags[1] != 0 : flags[2] != 0;
   }

   public static void cinitclone() {
      flags = new int[5];
      flags[0] = 2;
      flags[1] = 1;
      // A value ANDed with its complement is always 0.
      flags[2] = 35 & ~35;
      flags[3] = 3;
      flags[4] = 4;
   }

   public final boolean matchesThree() {
      return this.kind == flags[3] ? flags[1] != 0 : flags[2] != 0;
   }

   public static void clears() {
      flags = null;
   }

   public Codes() {
   }

   static {
      Static.regClass(45);
      cinitclone();
   }
}
