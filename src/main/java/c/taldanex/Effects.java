package c.taldanex;

// The effect animations (PoolEntry.add picks kind-1) and the count drawn.
public final class Effects {
    public static int drawCount;
    public static Animation[] animations = new Animation[0];
}
