package f.taldanex;

import javax.microedition.lcdui.Graphics;

// What a frame is drawn on: the MIDP Graphics and the drawing mode.
public final class Scene {
	public int mode;
	public Graphics g;

	public Scene(Graphics g, int mode) {
		this.g = g;
		this.mode = mode;
	}
}
