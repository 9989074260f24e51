/*
 * Lazily creates one shared controller that sets Status.mode to IDLE when TextSource's current
 * text is empty and to ACTIVE otherwise. bind stores a label and selects index i; when there is
 * text and no context is active, it also takes the node and sets enabled from the first flag.
 * update reselects only when enabled, and clears resets all static state.
 */
package core;

public final class LazyHolder
        implements taldanex.Controller {
    private boolean enabled;
    private static LazyHolder instance;
    public String label;
    public taldanex.Node target;
    private static int[] flags = game.SettingsDefaults.defaults;
    private static int counter;
    private static boolean active;
    private static long lastTime;

    /**
     * When enabled, index i is selected before the check, so the mode follows the newly selected
     * text.
     */
    public final void update(int i) {
        if (enabled) {
            TextSource.select(i);
        }
        if (TextSource.current()
                .equals("")) {
            Status.mode = Mode.IDLE;
            return;
        }
        Status.mode = Mode.ACTIVE;
    }

    public static LazyHolder getInstance() {
        if (instance
                == null) {
            return instance = new LazyHolder();
        }
        return instance;
    }

    public final void bind(int i,
            taldanex.Node node,
            String s) {
        // The mode stays IDLE after binding until update runs.
        Status.mode = Mode.IDLE;
        label = s;
        TextSource.select(i);
        // The node is only taken over when there is text and no context is active yet
        if (!TextSource.current()
                .equals("")
                && taldanex.Context.current
                == null) {
            target = node;
            enabled = flags[0]
                    != 0;
        }
    }

    /**
     * The next getInstance call builds a fresh instance; flags becomes null rather than the
     * defaults.
     */
    public static void clears() {
        flags = null;
        counter = 0;
        active = false;
        instance = null;
        lastTime = 0L;
    }
}
