package game;

// Values of menu.MainScreen (mode, option, playerName) and menu.MenuScreen (the choices).
public final class Settings {
    public static byte mode;
    public static byte option;
    public static String playerName;
    public static byte choiceOneValue;
    public static byte choiceTwoValue;
    public static byte choiceThreeValue;

    private Settings() {
    }
}
