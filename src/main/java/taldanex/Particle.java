/*
 * Holds one particle's position, speed, angle and colour as public ints, set by the constructor
 * and free to change afterwards.
 */
package taldanex;

// One particle of an Emitter's burst.
public final class Particle {
    public int x;
    public int y;
    public int speed;
    public int angle;
    public int colour;

    public Particle(int x, int y, int speed, int angle, int colour) {
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.angle = angle;
        this.colour = colour;
    }
}
