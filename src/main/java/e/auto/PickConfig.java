package e.auto;

// How Decoder collects: pickMode 0 all items, 1 those in itemIds; moveMode 0 walks, else moves.
public final class PickConfig {
    public static int pickMode;
    public static int moveMode;
    public static String itemIds = "";

    public static void moveTo(int x, int y) {
        AutoPick.moveTo(x, y);
    }
}
