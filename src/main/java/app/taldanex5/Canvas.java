package app.taldanex5;

import javax.microedition.lcdui.Graphics;

import f.ticker.Ticker;
import lib.Display;

// The game screen of program F: the Ticker draws its lines on it. Any key goes back to the main menu.
public final class Canvas extends lib.Canvas {
	public Graphics g;

	protected void PAINT(Graphics graphics) {
		g = graphics;
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		Ticker.draw(this);
	}

	protected void leyPressed(int key) {
		Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
	}
}
