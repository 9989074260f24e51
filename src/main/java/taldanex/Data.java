package taldanex;

// Effect data: the tick count of the effects and the grid of each effect type.
public final class Data {
    public static int ticks;
    public static Grid[] grids = new Grid[0];

    private Data() {
    }
}
