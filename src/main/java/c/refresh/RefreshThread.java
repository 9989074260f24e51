package c.refresh;

import c.Static;
import app.taldanex2.Engine;
import app.taldanex2.Limits;

/**
 * <p>Refresh thread class</p>
 */
public final class RefreshThread extends Thread
{
    public static boolean active;
    private static int cachedValue, cachedMode;
    private static int[] flags;
    
    static
    {
        Static.regClass(10);
        cinitclone();
    }
    
    /**
     * Sync the cached state with the current one in Limits
     *
     * @return false if the cached state was already current, true if it was updated
     */
    public static boolean isReady()
    {
        if (cachedMode == Limits.mode && cachedValue == Limits.value)
            return flags[0] != 0;
            
        cachedMode = Limits.mode;
        cachedValue = Limits.value;
        
        // Returns true after a refresh, since cinitclone() sets flags[1] to 1; after clears() the
        // null array throws here.
        return flags[1] != 0;
    }
    
    @Override
    public final void run()
    {
        // Any exception, including an interrupt during sleep, ends the thread silently.
        try
        {
            while (active)
            {
                // The cache is never updated here, so this fires every second until isReady()
                // resyncs it.
                if (cachedMode == Limits.mode && cachedValue != Limits.value)
                {
                    Engine.instance().update(cachedValue);
                }
                
                // Sleep thread
                Thread.sleep(1000L);
            }
        }
        catch (Exception e) { }
    }
    
    /**
     * Init flags
     */
    public static void cinitclone()
    {
        flags = new int[2];
        flags[0] = 0;
        flags[1] = 1;
    }
    
    /**
     * Clear refresh thread state
     */
    public static void clears()
    {
        active = false;
        cachedValue = cachedMode = 0;
        flags = null;
    }
}
