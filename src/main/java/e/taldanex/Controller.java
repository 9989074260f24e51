package e.taldanex;

import app.taldanex4.ChatService;

import java.io.IOException;

// Owner of a Worker: the Worker runs while running and drains its queue while active.
// DelayedRunner reads the same object as a job's context.
public class Controller {
    public boolean running;
    public boolean active;
    public boolean enabled;
    public Tracker tracker;
    public Object owner;

    // Handles one incoming message: a chat line goes to the HUD lines; other commands are ignored.
    public static void dispatch(Controller owner, QueueItem item) {
        DataBuffer message = (DataBuffer) item;
        try {
            if (message.value == ChatService.LOCAL || message.value == ChatService.GLOBAL) {
                e.hud.Timer.insertEntry(message.getInput().readUTF());
            }
        } catch (IOException ignored) {
        } finally {
            message.close();
        }
    }
}
