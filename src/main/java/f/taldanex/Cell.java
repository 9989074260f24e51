package f.taldanex;

import javax.microedition.lcdui.Graphics;

// A box on the MIDP Graphics that drawing is clipped to.
public final class Cell {
	public Graphics g;

	public Cell(Graphics g) {
		this.g = g;
	}

	public final void key(int x, int y, int width, int height) {
		g.setClip(x, y, width, height);
	}
}
