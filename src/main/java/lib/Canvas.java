package lib;

import javax.microedition.lcdui.Graphics;

// Hands the MIDP Canvas calls on to the names the programs' canvases override.
public abstract class Canvas extends javax.microedition.lcdui.Canvas {
    protected abstract void PAINT(Graphics graphics);

    protected void leyPressed(int keyCode) {
    }

    protected void leyReleased(int keyCode) {
    }

    protected final void paint(Graphics graphics) {
        PAINT(graphics);
    }

    protected final void keyPressed(int keyCode) {
        leyPressed(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        leyReleased(keyCode);
    }
}
