/*
 * Stores a hero's numeric values and one boolean, which setValues overwrites together; the boolean
 * starts from a shared static slot that cinitclone fills and clears empties.
 */
package d.taldanex;

import d.Static;

// Holds a set of the hero's values, filled in through setValues
public final class HeroState
   {
   public int morale;
   public int initiative;
   public int towns;
   public int gold;
   /**
    * Evaluated at each construction, so slot must be non-null then; with slot[0] zero, flag starts
    * false.
    */
   public boolean flag = (slot[0] != 0);
   public int extraValue;
   public int level;
   public int reputation;

   public final void setValues(int initiative, int level, int morale, int towns,
                               int reputation, int gold, boolean gender)
      {
      this.initiative = initiative;
      this.level = level;
      this.morale = morale;
      this.towns = towns;
      this.reputation = reputation;
      this.gold = gold;
      // extraValue is not touched by this method.
      flag = gender;
      }

   // slot[0] supplies the initial value of flag
   private static int[] slot;

   static
      {
      Static.regClass(129);
      cinitclone();
      }

   public static void cinitclone()
      {
      slot = new int[1];
      slot[0] = 0;
      }

   public static void clears()
      {
      slot = null;
      }
   }
