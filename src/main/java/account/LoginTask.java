package account;

import taldanex.Game;
import taldanex.Menu;
import taldanex.Session;
import taldanex.Task;

// Logs in to the game server with an account of the list (RecordScreen's select).
public final class LoginTask extends Task implements Runnable {
    // Set when an account is chosen to log in.
    public static boolean active;

    public LoginTask(String user, String password, int server) {
        game = new Game(user, password, server);
        game.listener = Menu.screen;
    }

    public void run() {
        Session.of(game).start();
    }
}
