package e.screen;

import e.Static;
import app.taldanex4.GameMidlet;
import app.taldanex4.GameView;
import app.taldanex4.Scaling;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import lib.Display;

public final class MainCanvas extends Canvas {
	private String label;
	private static int[] config;
	private long savedInterval;
	
	// Saves the current frame interval, slows it down and shows this canvas
	public final void update() {
		// A second call before any key press saves 100 here, so the earlier interval is lost.
		savedInterval = FrameClock.interval;
		FrameClock.interval = 100L;
		Display.getDisplay(GameMidlet.instance).setCurrent(this);
	}
	
	public MainCanvas(String label) {
		this.label = label;
		this.setFullScreenMode(config[0] != 0);
	}
	
	protected final void paint(Graphics graphics) {
		graphics.setColor(config[1], config[1], config[1]);
		graphics.fillRect(config[1], config[1], GameView.width *
				Scaling.factor,
			GameView.height *
				Scaling.factor);
		graphics.setColor(config[2], config[2], config[2]);
		graphics.drawString(label, GameView.width *
				Scaling.factor
						/ config[3],
				GameView.height *
				Scaling.factor
						/ config[3],
				config[4]);
	}

	// Any key restores the saved frame interval and returns to the game screen
	protected final void keyPressed(int keyCode) {
		GameView.lastKeyTime = System.currentTimeMillis();
		FrameClock.interval = savedInterval;
		Display.getDisplay(GameMidlet.instance).setCurrent(GameView.screen);
	}

	protected final void keyRepeated(int keyCode) {
	}
		
	protected final void keyReleased(int keyCode) {
	}
	
	public static void cinitclone() {
		config = new int[5];
		config[0] = 1;
		// Evaluates to 0, used as both the black fill colour and the top-left origin.
		config[1] = 0x45 & ~0x45;
		config[2] = 0xFF;
		// Divisor 2 puts the label at the scaled midpoint, e.g. width 120 with factor 2 gives x =
		// 120.
		config[3] = 1 + 1;
		// Text takes no vertical centre, so the label sits on its baseline.
		config[4] = Graphics.HCENTER | Graphics.BASELINE;
	}
	
	public static void clears() {
		// The constructor and paint then throw NullPointerException until cinitclone runs again.
		config = null;
	}

	static {
		Static.regClass(27);
		// Fills config before any constructor reads config[0].
		cinitclone();
	}
}
