package game.taldanex;

// Updated once per frame.
public interface Listener {
    void update();
}
