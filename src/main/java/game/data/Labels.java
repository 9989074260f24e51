package game.data;

// Options of game.menu.OptionsMenu, kept in record 1.
public final class Labels {
    public static byte optionA;
    public static byte optionB;
}
