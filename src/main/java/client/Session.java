package client;

import javax.microedition.lcdui.Graphics;

// A frame being drawn: the MIDP Graphics and the size of the screen (not taldanex.Session).
public final class Session {
    public final Graphics g;
    public final int width;
    public final int height;

    public Session(Graphics g, int width, int height) {
        this.g = g;
        this.width = width;
        this.height = height;
    }
}
