package e.taldanex;

import e.Static;

public final class ValueSettings {

    /**
     * constants[0] is 44 & ~44, always 0, so enabled starts false.
     */
    public boolean enabled = constants[0] != 0;
    public String stringValue;
    public long longValue1;
    public long longValue2;
    public int intValue1;
    public int intValue2;
    public int intValue3;
    public int intValue4;
    public int intValue5;
    public short shortValue1;
    public short shortValue2;
    public short shortValue3;
    public SettingsEntry objectValue;

    // Formats intValue5, given in thousandths, as whole part, separator and fraction.
    public final String describe() {
        if (intValue5 % constants[1] == 0) {
            return String.valueOf(intValue5 / constants[1]);
        } else {
            int decimal = intValue5 % constants[1];
            // Example: 1250 gives "1", separator, "25"; 1500 gives "1", separator, "5"; 1050 gives "1", separator, "05".
            return intValue5 / constants[1] + Strings.get("46") + (decimal < constants[2] ? "0" : "") + (decimal % constants[2] == 0 ? decimal / constants[2] : decimal / constants[3]);
        }
    }

    private static int[] constants;

    static {
        Static.regClass(124);
        cinitclone();
    }

    public static void cinitclone() {
        constants = new int[4];
        constants[0] = 44 & (44 ^ -1);
        constants[1] = 1000;
        constants[2] = 100;
        constants[3] = 10;
    }

    public static void clears() {
        // Until cinitclone runs again, constructing ValueSettings or calling describe throws
        // NullPointerException.
        constants = null;
    }
}
