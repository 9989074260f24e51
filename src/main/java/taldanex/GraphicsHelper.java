/*
 * Puts back a Painter's clip as it was saved by its last setClip call.
 */
package taldanex;

public final class GraphicsHelper {
    private GraphicsHelper() {
    }

    public static void restoreClip(Painter painter) {
        painter.g.setClip(painter.clipX, painter.clipY, painter.clipWidth, painter.clipHeight);
    }
}
