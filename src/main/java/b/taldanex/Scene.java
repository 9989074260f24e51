package b.taldanex;

// The scene of the game.
public final class Scene {
}
