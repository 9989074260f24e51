package taldanex;

import java.util.Vector;

// The effect cells on screen; the game loop ticks them.
public class Pool {
    public static Vector cells = new Vector();
}
