package e.cleanup;

import app.taldanex4.GameMidlet;

// The start values of the cleanup's switches: the MIDlet property of each key, on when "true".
public final class Settings {
    public static boolean getBoolean(String key) {
        return "true".equals(GameMidlet.instance.getAppProperty(key));
    }
}
