package f.taldanex;

import javax.microedition.lcdui.Graphics;

// The MIDP Graphics that rows are drawn on.
public final class GraphicsContext {
	public Graphics g;

	public GraphicsContext(Graphics g) {
		this.g = g;
	}
}
