package e.taldanex;

// What the text box returns to: the game screen, set by app.taldanex4.GameMidlet.
public final class GameMidlet {
    public static Host host;
}
