package d.taldanex;

import javax.microedition.lcdui.Graphics;

// The graphics that fonts draw text on.
public class GameGraphics extends Painter {
	public GameGraphics(Graphics g) {
		super(g);
	}
}
