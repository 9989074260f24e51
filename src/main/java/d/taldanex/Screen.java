package d.taldanex;

import javax.microedition.lcdui.Graphics;

// The scene being painted; mode 1 counts the effects drawn.
public final class Screen extends Painter {
	public static int mode;

	public Screen(Graphics g) {
		super(g);
	}
}
