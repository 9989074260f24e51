package app.taldanex4;

import java.util.Vector;

// The game's state around the player.
public final class GameScreen {
    public static boolean locked;
    // Items lying on the map (MapItem).
    public static Vector items = new Vector();
    public static Skill[] skills = new Skill[0];
    public static Skill[] skillsAlt = new Skill[0];
    public static Hud info = Hud.instance;
}
