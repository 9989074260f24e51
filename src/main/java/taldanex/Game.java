package taldanex;

import java.util.Vector;

// One run of the game on the server, from a login until its connection drops: running once logged in,
// active while connected, state 1 while logged in and 0 after; the listener is told each state.
public final class Game {
    // The actors of the game world, as the game puts them there, and the one core.Loader found last.
    public static Vector actors = new Vector();
    public static Actor target;
    public boolean running;
    public boolean active;
    public int state;
    public Listener listener;
    public final String user;
    public final String password;
    public final int server;

    public Game(String user, String password, int server) {
        this.user = user;
        this.password = password;
        this.server = server;
    }
}
