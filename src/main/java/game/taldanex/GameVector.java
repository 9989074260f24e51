package game.taldanex;

// A list of waypoints (see LimitedVector).
public final class GameVector extends LimitedVector {
    public GameVector(String name) {
        super(name);
    }
}
