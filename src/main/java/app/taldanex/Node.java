package app.taldanex;

import javax.microedition.lcdui.Graphics;

// A drawing surface under the name its callers use (see GameGraphics).
public class Node extends GameGraphics {
    public Node(Graphics g) {
        super(g);
    }
}
