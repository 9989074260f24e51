/*
 * Holds one particle's width, height, size, angle and colour as plain mutable fields, set by the
 * constructor in that order.
 */
package c.taldanex;

// One particle of a ParticleField.
public final class Particle {
    public int width;
    public int height;
    public int size;
    public int angle;
    public int color;

    public Particle(int width, int height, int size, int angle, int color) {
        this.width = width;
        this.height = height;
        this.size = size;
        this.angle = angle;
        this.color = color;
    }
}
