package app.taldanex;

// Effect animations and the count of effects drawn in this pass.
public final class Resources {
    public static Animation[] animations = new Animation[0];
    public static int effectCount;
}
