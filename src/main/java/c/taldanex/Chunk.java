package c.taldanex;

import javax.microedition.lcdui.Graphics;

// Wraps the MIDP Graphics of a paint: clip narrows drawing to a box, Registry.restore takes the clip back.
public class Chunk {
    public Graphics graphics;
    private int clipX, clipY, clipWidth, clipHeight;

    public Chunk(Graphics graphics) {
        this.graphics = graphics;
    }

    public final void clip(int x, int y, int width, int height) {
        clipX = graphics.getClipX();
        clipY = graphics.getClipY();
        clipWidth = graphics.getClipWidth();
        clipHeight = graphics.getClipHeight();
        graphics.clipRect(x, y, width, height);
    }

    final void restoreClip() {
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
