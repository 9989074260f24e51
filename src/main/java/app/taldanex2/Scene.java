package app.taldanex2;

import java.util.Vector;

// The players on screen (the world's) and the camera.
public final class Scene {
    public static Vector players = World.players;
    public static int camX;
    public static int camY;
}
