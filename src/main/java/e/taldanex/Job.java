package e.taldanex;

// A job that DelayedRunner runs after its wait.
public final class Job {
    public Controller context;

    public Job(Controller context) {
        this.context = context;
    }
}
