package c.options;

import java.util.Hashtable;

// Options switched on by key (read by ItemCache); none is on until one is put here.
public final class Options {
    public static Hashtable enabled = new Hashtable();

    public static boolean isEnabled(String key) {
        return enabled.containsKey(key);
    }
}
