/*
 * A map position with a kind and an id; current() returns the single player as an Entity.
 */
package app.taldanex4;

public class Entity {
    public int x;
    public int y;
    public int kind;
    public int id;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public static Entity current() {
        return Player.current();
    }
}
