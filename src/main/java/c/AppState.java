package c;

import c.taldanex.Action;

// Shared actions that the soft-key steppers run instead of their own while useShared is on.
public final class AppState {
    private static AppState instance;
    public boolean useShared;
    public Action sharedSecondaryAction;
    public Action sharedTertiaryAction;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
