package app.taldanex4;

// How many device pixels a game pixel takes.
public final class Scaling {
    public static int factor = 1;
}
