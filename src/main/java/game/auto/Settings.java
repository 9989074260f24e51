package game.auto;

// Attack cycling: delay mode 0 follows the skill's cooldown, else customDelay ms.
public final class Settings {
    public static int delayMode;
    public static long customDelay = 1000L;
    public static boolean busy;

    public static boolean isBusy() {
        return busy;
    }
}
