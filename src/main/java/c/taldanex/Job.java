package c.taldanex;

// A message that came in, waiting for its TaskRunner.
public final class Job {
    public final GameData message;

    public Job(GameData message) {
        this.message = message;
    }
}
