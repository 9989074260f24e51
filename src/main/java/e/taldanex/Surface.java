package e.taldanex;

import javax.microedition.lcdui.Graphics;

// Wraps the MIDP Graphics that a paint draws on.
public class Surface {
    public Graphics g;
    private int clipX, clipY, clipWidth, clipHeight;

    // Sets the clip, keeping the one before for Renderer.restoreClip.
    public void setClip(int x, int y, int width, int height) {
        clipX = g.getClipX();
        clipY = g.getClipY();
        clipWidth = g.getClipWidth();
        clipHeight = g.getClipHeight();
        g.setClip(x, y, width, height);
    }

    void restoreClip() {
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
