package f.ui;

import f.Static;
import app.taldanex5.Game;
import app.taldanex5.GameMidlet;
import app.taldanex5.Scaling;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import lib.Display;

public final class GameCanvas extends Canvas {

	
	private static int[] settings;
	
	private String text;
	
	private long savedSleepTime;
	static {
	    Static.regClass(27);
	    cinitclone();
	}

	public static void cinitclone() {
		settings = new int[5];
		settings[0] = 1;//change this with 0 to disable fullscreen
		// x & ~x is always 0, so this gives a black fill starting at the top-left corner.
		settings[1] = 0x45 & (0x45 ^ -1);
		settings[2] = 255;
		settings[3] = 2;
		settings[4] = Graphics.HCENTER | Graphics.BASELINE; // MIDP bars VCENTER for text
	}
	
	public static void clears() {
		settings = null;
	}

	
	public GameCanvas(String text) {
		this.text = text;
		// Needs settings from cinitclone(); after clears() this access fails.
		this.setFullScreenMode(settings[0] != 0);
	}

	// Saves the current sleep time, sets it to 100 and shows this canvas
	public final void show() {
		this.savedSleepTime = GameThread.sleepTime;
		GameThread.sleepTime = 0x64L;
		Display.getDisplay(GameMidlet.instance).setCurrent(this);
	}

	@Override
	protected final void keyRepeated(int key) {
	}

	@Override
	protected final void paint(Graphics g) {
		g.setColor(settings[1], settings[1], settings[1]);
		g.fillRect(settings[1], settings[1], Game.width * Scaling.factor, Game.height * Scaling.factor);
		g.setColor(settings[2], settings[2], settings[2]);
		// Dividing by 2 puts the text's baseline mid-screen, e.g. width 240 at factor 1 gives x 120.
		g.drawString(this.text, Game.width * Scaling.factor / settings[3], Game.height * Scaling.factor / settings[3], settings[4]);
	}

	@Override
	protected final void keyPressed(int key) {
		Game.lastKeyTime = System.currentTimeMillis();
	    // Restores the sleep time saved by show(); without an earlier show() this is 0.
	    GameThread.sleepTime = this.savedSleepTime;
		Display.getDisplay(GameMidlet.instance).setCurrent(GameMidlet.gameScreen);
	}

	@Override
	protected final void keyReleased(int key) {
	}
}
