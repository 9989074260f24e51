package app.taldanex5;

// A thing on the game screen; layout() is where the player stands.
public final class Node {
	private static final Node player = new Node();

	public int kind;
	public int state;
	public int x;
	public int y;

	public static Node layout() {
		return player;
	}
}
