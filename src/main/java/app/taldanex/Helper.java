package app.taldanex;

public final class Helper {
    // Lifts the clip that a box set.
    public static void finish(Node node) {
        node.g.setClip(0, 0, Screen.width, Screen.height);
    }
}
