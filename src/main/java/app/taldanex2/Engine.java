package app.taldanex2;

// Asks the server to update the value RefreshThread saw change.
public final class Engine {
    private static Engine instance;

    public static Engine instance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public void update(int value) {
        Service.getInstance().update(value);
    }
}
