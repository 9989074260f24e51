package e.taldanex;

import app.taldanex4.ChatService;

import java.io.IOException;

// Owner of a Worker: the Worker runs while running and drains its queue while active.
// DelayedRunner reads the same object as a job's context: when the connection drops while the context
// still runs, it connects again after 20 s and tells the tracker.
public class Controller {
    public boolean running;
    public boolean active;
    public boolean enabled;
    public Tracker tracker;
    public Object owner;

    // The connection dropped while this context runs: a DelayedRunner relaunches it after 20 s.
    protected void dropped() {
        new Thread(new DelayedRunner(new Job(this))).start();
    }

    // Handles one incoming message: a chat line goes to the HUD lines; other commands are ignored.
    public static void dispatch(Controller owner, QueueItem item) {
        DataBuffer message = (DataBuffer) item;
        try {
            if (message.command == ChatService.LOCAL || message.command == ChatService.GLOBAL) {
                e.hud.Timer.insertEntry(message.getInput().readUTF());
            }
        } catch (IOException ignored) {
        } finally {
            message.close();
        }
    }
}
