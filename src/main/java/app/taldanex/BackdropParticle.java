package app.taldanex;

// One particle of a Backdrop burst.
public final class BackdropParticle {
    public int x;
    public int y;
    public int speed;
    public int angle;
    public int color;

    public BackdropParticle(int x, int y, int speed, int angle, int color) {
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.angle = angle;
        this.color = color;
    }
}
