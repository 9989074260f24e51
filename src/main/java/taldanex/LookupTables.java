/*
 * Holds seven static tables that class loading allocates at length three, via the counter array,
 * and that clears releases; after clears, cinitclone must run again before any table is indexed.
 */
package taldanex;

import unnamed.Static;

public final class LookupTables
{
   public static int[][] grid
   ;
   public static TableEntry[] items
   ;
   public static int[] first
   ;
   public static int[] second
   ;
   public static int[] third
   ;
   public static int[] fourth
   ;
   public static int[][] fifth
   ;

   static
   {
      Static.regClass(113);
      {
         cinitclone();
      }
   }

   // Allocates every table with the length stored in count[0].
   public static void cinitclone()
   {
      count = new int[1];
      count[0] = 3;
      fourth = new int[count[0]];
      third = new int[count[0]];
      first = new int[count[0]];
      second = new int[count[0]];
      // Only the outer arrays are allocated, so each row of grid and fifth stays null until
      // assigned.
      grid = new int[count[0]][];
      fifth = new int[count[0]][];
      items = new TableEntry[count[0]];
   }

   public static void clears()
   {
      grid = null;
      items = null;
      first = null;
      second = null;
      third = null;
      fourth = null;
      fifth = null;
      // Nulling count is harmless because cinitclone rebuilds it first.
      count = null;
   }

   private static int[] count
   ;
}
