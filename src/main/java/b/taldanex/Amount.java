package b.taldanex;

import b.Static;

public final class Amount
{
    public final String describe() {
        if (this.limit % table[1] == 0) {
            return String.valueOf(this.limit / table[1]);
        }
        final int n = this.limit % table[1];
        // The remainder prints as hundreds when it is a multiple of 100, otherwise as tens, with a
        // leading 0 below 100: 1500 gives "1", separator, "5"; 1250 gives "1", separator, "25";
        // 1050 gives "1", separator, "05".
        return String.valueOf(this.limit / table[1]) + Texts.get("46") + ((n % table[2] == 0) ? String.valueOf(n / table[2]) : (n < table[2] ? "0" : "") + (n / table[3]));
    }
    
    public long stamp;
    public int size;
    public int major;
    public short level;
    public long total;
    public int count;
    public Holder holder;
    public boolean enabled = table[0] != 0;
    public short minor;
    public int limit;
    public int offset;
    public short flag;
    public String label;

    static {
        Static.regClass(124);
        cinitclone();
    }
    
    // Constants used by describe(); index 0 evaluates to zero.
    private static int[]table;

    public static void cinitclone() {
        table = new int[4];
        table[0] = 42 &~42;
        
                table[1] = 1000;
        table[2] = 100;
        table[3] = 10;
    }

    /**
     * Until cinitclone() runs again, describe() and new instances throw NullPointerException.
     */
    public static void clears() {
        table = null;
    }
}
