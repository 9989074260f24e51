package e.auto;

// Where Decoder moves the player: to an item it does not walk to, and back. Its modes and item ids are
// OptionsForm's (e.settings.Settings): firstOption 0 all items, 1 those in text; secondOption 0 walks.
public final class PickConfig {
    public static void moveTo(int x, int y) {
        AutoPick.moveTo(x, y);
    }
}
