package taldanex;

import javax.microedition.lcdui.Graphics;

// A target that effects are drawn on.
public class Node extends Painter {
    public static int count;

    public Node(Graphics g) {
        super(g);
    }
}
