package taldanex;

// Told the state of a game when its session changes.
public interface Listener {
    void update(int state);
}
