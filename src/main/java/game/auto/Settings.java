package game.auto;

// Whether attack cycling (Ticker) waits. Its delay is the form game.settings.PrefsScreen's: choice 0
// follows the skill's cooldown, else the timeout in ms.
public final class Settings {
    public static boolean busy;

    public static boolean isBusy() {
        return busy;
    }
}
