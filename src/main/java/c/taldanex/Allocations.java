package c.taldanex;

// Counts the images allocated (TaggedImage).
public final class Allocations {
    public static int count;

    public static void record() {
        count++;
    }
}
