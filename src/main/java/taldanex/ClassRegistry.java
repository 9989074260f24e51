/*
 * Keeps a static LookupTable of RegisteredItem objects: register files each one under its key, and
 * lookup reads it back with a cast.
 */
package taldanex;

import unnamed.Static;

public final class ClassRegistry
{
    public static LookupTable registry;

    static
    {
        Static.regClass(126);
        cinitclone();
    }

    public static void cinitclone()
    {
        registry = new LookupTable();
    }

    public static void register(RegisteredItem item)
    {
        registry.put(item.key, item);
    }

    public static RegisteredItem lookup(short key)
    {
        return (RegisteredItem) registry.get(key);
    }

    public static void clears()
    {
        // Register and lookup then throw NullPointerException until cinitclone runs.
        registry = null;
    }
}
