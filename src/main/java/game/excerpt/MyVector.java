package game.excerpt;

// A named list of targets (see game.taldanex.LimitedVector).
public final class MyVector extends game.taldanex.LimitedVector {
    public MyVector(String name) {
        super(name);
    }
}
