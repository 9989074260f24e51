package d.taldanex;

import d.Static;

public final class NamedSettings {
   public boolean   active;
   public long      stamp;
   public Handler   handler;
   public boolean   enabled;
   private static int table[];
   public long      total;
   public String    label;
   public int       size;
   public int       count;
   public int       index;

   static {
      Static.regClass(121);
      cinitclone();
   }

   /**
    * Needs table set, so after clears() this throws NullPointerException until cinitclone() runs
    * again. size ends as table[1], 20 by default.
    */
   public NamedSettings(String s) {
      size = table[0];
      label = s;
      size = table[1];
   }

   public NamedSettings() {}

   public static void cinitclone() {
      table = new int[2];
      table[0] = 70;
      table[1] = 20;
   }

   public static void clears() {
      table = null;
   }
}
