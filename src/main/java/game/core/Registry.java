package game.core;

// The counter of chat checks: what remains and how many passes ran.
public final class Registry {
    private static final Counter counter = new Counter();

    public static Counter getCounter() {
        return counter;
    }

    public static final class Counter {
        public int remaining;
        public int passes;
    }
}
