/*
 * Gives each instance a fresh int array whose length comes from the static limit, which cinitclone
 * sets to 3.
 */
package f.taldanex;

import f.Static;

public final class Slots {
    private static int[] limit;
    
    public int[] slots = new int[limit[0]]; 
    
    static { 
        Static.regClass(146);
        
        cinitclone(); 
    }
    
    public static void cinitclone() {
        limit = new int[1];
        limit[0] = 3;
    }
    
    public static void clears() {
        limit = null;
    }
}
