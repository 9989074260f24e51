package taldanex;

// Takes the steps that the state watcher (worker.WorkerThread) hands on.
public final class Dispatcher {
    private static Dispatcher instance;
    // The last step handed on.
    public int step = -1;

    public static Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public void dispatch(int step) {
        this.step = step;
    }
}
