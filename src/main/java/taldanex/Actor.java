package taldanex;

// A character of the game world.
public class Actor {
    public String name;
    public boolean hidden;
    public boolean disabled;

    // The actors are what the game puts in Game.actors; there is nothing to bring up to date here.
    public static void update() {
    }

    // An actor is valid while the game lists it.
    public static boolean isValid(Actor actor) {
        return Game.actors.contains(actor);
    }
}
