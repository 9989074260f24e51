package e.taldanex;

import app.taldanex4.Session;

import java.io.IOException;

// Relaunches a context after a loss (DelayedRunner): connects to Server-URL again.
public final class Launcher {
    public static boolean ready;

    public static Launcher launch(Controller context) {
        return new Launcher();
    }

    public void execute() throws IOException {
        Session.connect(app.taldanex4.GameMidlet.instance.getAppProperty("Server-URL"));
    }
}
