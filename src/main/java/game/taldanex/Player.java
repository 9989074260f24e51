package game.taldanex;

// The player: my character, and whether it changes map or is locked.
public final class Player {
    public static boolean isChangingMap;
    public static boolean isLocked;

    public static Char getMyPlayer() {
        return Char.myChar();
    }
}
