package c.taldanex;

// The frame count that Sprite animates by.
public final class Counter {
    public static int count;
}
