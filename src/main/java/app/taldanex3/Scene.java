package app.taldanex3;

// The scene the player is in.
public final class Scene {
	public static int currentId;
}
