/*
 * Holds a position plus width, height and depth. The no-argument constructor takes both
 * coordinates from a static one-slot array, which the static block fills and clears sets to null.
 */
package taldanex;

import unnamed.Static;

public final class ScreenState {
    public int y;
    // Shared default value used by the no-argument constructor
    private static int[] cache;
    public int width;
    public int x;
    public int depth;
    public int height;
    static {
        Static.regClass(58);
        ScreenState.cinitclone();
    }
    public static void cinitclone(){
        ScreenState.cache = new int[1];
        {
            final int n = 0;
            // Since n is 0, default coordinates are 0.
            ScreenState.cache[n] = n;
        }
    }
    public ScreenState(final int x,final int y){
        this.x = x;
        this.y = y;
    }
    public ScreenState(){
        this.x = ScreenState.cache[0];
        this.y = ScreenState.cache[0];
    }
    public static void clears(){
        ScreenState.cache = null;
    }
}
