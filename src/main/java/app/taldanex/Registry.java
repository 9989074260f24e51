package app.taldanex;

import app.Static;

/**
 * Holds each RegistryEntry under its id; being final it cannot be subclassed.
 */
public final class Registry {
    public static EntryTable registry;
 static{
   Static.regClass(126);
   cinitclone();
 }
    public static void cinitclone() {
        registry = new EntryTable();
    }

    public static void put(RegistryEntry element) {
        registry.put(element.id, element);
    }

    public static RegistryEntry get(short id) {
        return (RegistryEntry) registry.get(id);
    }

    /**
     * Afterwards put and get throw NullPointerException until cinitclone creates a new table.
     */
    public static void clears() {
        registry = null;
    }
}
