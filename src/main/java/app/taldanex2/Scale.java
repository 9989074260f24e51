package app.taldanex2;

// Pixels per unit of Config.pixelX and pixelY.
public final class Scale {
    public static int unit = 1;
}
