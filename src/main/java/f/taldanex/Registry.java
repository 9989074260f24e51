package f.taldanex;

import f.Static;

public final class Registry
{
    public static Quad table;

    /**
     * Any earlier registrations are dropped.
     */
    public static void cinitclone()
    {
        table = new Quad();
    }

    public static void register(Entry entry)
    {
        table.put(entry.id, entry);
    }

    public static Entry lookup(short key)
    {
        return (Entry) table.get(key);
    }

    /**
     * Afterwards register and lookup throw NullPointerException until cinitclone rebuilds the
     * table.
     */
    public static void clears()
    {
        table = null;
    }

    static
    {
        // registers this class with the static-state manager before building the table
        Static.regClass(126);
        cinitclone();
    }
}
