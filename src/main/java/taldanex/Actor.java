package taldanex;

// A character of the game world.
public class Actor {
    public String name;
    public boolean hidden;
    public boolean disabled;

    // An actor is valid while the game lists it.
    public static boolean isValid(Actor actor) {
        return Game.actors.contains(actor);
    }
}
