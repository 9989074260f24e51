package app.taldanex3;

// A thing in the world (World.actors), by type and id.
public class Actor {
	public int type;
	public int id;

	// The actor the player plays.
	public static Actor getCurrent() {
		return Player.me();
	}
}
