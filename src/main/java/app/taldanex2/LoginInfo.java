package app.taldanex2;

// The own player's name.
public final class LoginInfo {
    public static String userName = "";
}
