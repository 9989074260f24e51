package app.taldanex5;

import javax.microedition.lcdui.Graphics;

import f.ticker.Ticker;
import lib.Display;

// The game screen of program F: the Ticker draws its lines on it. Any key goes back to the main menu.
public final class Canvas extends javax.microedition.lcdui.Canvas {
	public Graphics g;

	protected void paint(Graphics graphics) {
		g = graphics;
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		Ticker.draw(this);
	}

	protected void keyPressed(int key) {
		Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
	}
}
