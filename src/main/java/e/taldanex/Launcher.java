package e.taldanex;

// Relaunches a context after a loss (DelayedRunner).
public final class Launcher {
    public static boolean ready;
    private final Controller context;

    private Launcher(Controller context) {
        this.context = context;
    }

    public static Launcher launch(Controller context) {
        return new Launcher(context);
    }

    public void execute() {
        context.active = true;
    }
}
