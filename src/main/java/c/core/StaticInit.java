/*
 * Populates shared static fields in one call: a 26-entry int table, a copy of its first entry, and
 * five strings, each built by passing Holder.apply's result to Helper.apply. Until cinitclone
 * runs, the fields keep their Java defaults.
 */
package c.core;

import app.taldanex2.Holder;

public final class StaticInit {

  public static int[] values;
  public static int first;
  public static String text, label, title, caption, hint;

  // Fills the table of values and sets several fields from helper calls.
  public static void cinitclone() {
    values = new int[26];
    values[0] = 5;
    values[1] = 80;
    // 2 & ~2 clears the only set bit, so this entry is 0.
    values[2] = (2 & (~2));
    values[3] = 11;
    values[4] = 12;
    values[5] = 13;
    values[6] = 2;
    values[7] = 1;
    values[8] = 90;
    values[9] = 10;
    values[10] = 3;
    values[11] = 4;
    values[12] = 100;
    values[13] = 110;
    values[14] = 120;
    values[15] = 130;
    values[16] = 140;
    values[17] = 150;
    values[18] = 160;
    values[19] = 170;
    values[20] = 255;
    values[21] = 62;
    values[22] = 72;
    values[23] = 105;
    values[24] = (-1);
    values[25] = 900;
    // This must come after the table is filled, which makes first 5.
    first = values[0];
    // Holder.apply runs first, and its result feeds Helper.apply.
    text = Helper.apply(Holder.apply(""));
    label = Helper.apply(Holder.apply(""));
    title = Helper.apply(Holder.apply(""));
    caption = Helper.apply(Holder.apply(""));
    hint = Helper.apply(Holder.apply(""));
  }

}
