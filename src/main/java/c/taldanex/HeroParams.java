/*
 * Mutable parameter holder whose enabled default comes from a shared static array that cinitclone
 * fills and clears drops.
 */
package c.taldanex;

import c.Static;

public final class HeroParams {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public boolean enabled;
    public int fifth;
    public int sixth;
    public int seventh;

    public HeroParams() {
        // cinitclone sets flags[0] to 0, so enabled starts false; after clears, construction
        // throws NullPointerException until cinitclone runs again.
        this.enabled = (HeroParams.flags[0] != 0);
    }

    /**
     * Argument order differs from field order, e.g. n goes to second and n3 to first; fifth is not
     * set here.
     */
    public final void setAll(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final boolean enabled) {
        this.second = n;
        this.sixth = n2;
        this.first = n3;
        this.third = n4;
        this.seventh = n5;
        this.fourth = n6;
        this.enabled = enabled;
    }

    private static int[] flags;

    public static void cinitclone() {
        (HeroParams.flags = (new int[1]))[0] = 0;

    }

    public static void clears() {
        HeroParams.flags = null;
    }

    static {
        Static.regClass(129);
        cinitclone();
    }
}
