package game.taldanex;

// The game's settings: read gives a setting's text (hidden names); disabled stops travel.
public final class Settings {
    public static boolean disabled;

    public static String read(String name) {
        return Strings.get(name);
    }
}
