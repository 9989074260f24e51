package client;

// Where the dialog's text goes (base x, offset the bottom y); apply ends the dialog's drawing.
public final class Layout {
    public static int base;
    public static int offset;

    private Layout() {
    }

    public static void apply(Session session) {
        session.g.setClip(0, 0, session.width, session.height);
    }
}
