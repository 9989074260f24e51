package app.taldanex;

import java.util.Vector;

// An object of the game view; objects holds those that are live.
public abstract class GameObject {
    public static Vector objects = new Vector();

    public abstract void update();

    public abstract void update(GameScreen frame);
}
