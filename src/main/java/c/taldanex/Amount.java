/*
 * Holds public numeric and text fields plus a value counted in thousandths, which formatAmount
 * renders as a whole number or with a fractional part; the scale constants are filled during class
 * initialisation and dropped by clears.
 */
package c.taldanex;

import c.Static;

public final class Amount {

    public int count;
    public short smallValue;
    public long total;
    /**
     * Element 0 is 0x2c masked with its own complement, which is 0, so new instances start
     * inactive.
     */
    public boolean active = constants[0] != 0;
    public Item child;
    public short shortValue;
    public int level;
    public long longValue;
    public int intValue;
    public short rank;
    public String label;
    public int score;
    public int value;

    // [0] = 0, [1] = 1000, [2] = 100, [3] = 10
    private static int[] constants;

    static {
        Static.regClass(124);
        cinitclone();
    }

    public final String formatAmount() {
        // Exact multiples skip the separator: 3000 gives "3".
        if (value % constants[1] == 0) {
            return String.valueOf(value / constants[1]);
        }
        // Value counts thousandths. 2500 gives 2, separator, 5; 2250 gives 2, separator, 25; 2050 gives
        // 2, separator, 05.
        int remainder = value % constants[1];
        return new StringBuffer()
                .append(value / constants[1])
                .append(StringDecoder.decode("46"))
                .append(remainder < constants[2] ? "0" : "")
                .append(remainder % constants[2] == 0 ? remainder / constants[2] : remainder / constants[3])
                .toString();
    }

    public static void cinitclone() {
        (constants = new int[4])[0] = 0x2c & (0x2c ^ -1);
        constants[1] = 1000;
        constants[2] = 100;
        constants[3] = 10;
    }

    public static void clears() {
        // Until cinitclone runs again, formatAmount and new instances throw NullPointerException.
        constants = null;
    }
}
