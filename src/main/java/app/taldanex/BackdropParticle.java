package app.taldanex;

// One particle of a Backdrop burst; nothing moves or draws it.
public final class BackdropParticle {
    public BackdropParticle(int x, int y, int speed, int angle, int color) {
    }
}
