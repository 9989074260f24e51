package taldanex;

// A job done for a game (account.LoginTask is one); DelayedRunner restarts the game of a task.
public class Task {
    public Game game;
}
