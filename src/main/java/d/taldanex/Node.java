package d.taldanex;

import javax.microedition.lcdui.Graphics;

// Graphics whose clip fill() narrows and Balancer.rebalance() restores.
public final class Node extends GameGraphics {
	int[] clip;

	public Node(Graphics g) {
		super(g);
	}

	public final void fill(int x, int y, int width, int height) {
		clip = new int[] {g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight()};
		g.clipRect(x, y, width, height);
	}
}
