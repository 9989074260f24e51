package app.taldanex2;

// Which skill bar is in use.
public final class Options {
    public static boolean primaryLayout = true;
}
