/*
 * Holds configuration fields; a two-entry defaults table, filled once at class load, supplies the
 * shared static limit.
 */
package taldanex;

import unnamed.Static;

public  final class Config {

    public Config (String s) {
        this.limit = values[0];
        this.label = s;
        // Because limit is static, this overwrites the line above, so each construction leaves it
        // at values[1], 20 by default.
        this.limit = values[1];
    }

    // Registers the class and fills the default values
    static {
        Static.regClass(121);
        cinitclone();
    }

    
    public String label;
    public static int limit;
    public int step;
    public ConfigEntry entry;
    public long counter;
    public int extra;
    public long offset;
    public boolean locked;
    public boolean flag;

    public Config () {
    }
    
        private static int[] values;
    
        public static void cinitclone() {
            values = new int[2];
                values[0] = 70;
                    values[1] = 20;
        }
    
        /**
         * After this, the String constructor throws NullPointerException until cinitclone() runs
         * again.
         */
        public static void clears() {
            values = null;
        }
    }
