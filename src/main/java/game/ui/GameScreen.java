/*
 * Shows one message in white, centred on a black full-screen canvas, and returns to the main menu
 * on any key press. While it is visible, start() sets the shared Ticker to a 100 ms interval, and
 * keyPressed puts back the interval saved beforehand.
 */
package game.ui;

import game.Static;
import app.taldanex.GameMidlet;
import game.taldanex.Resolution;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import lib.Display;

public final class GameScreen extends Canvas {
	private String message;

	private long savedInterval;

	static {
		Static.regClass(27);
		cinitclone();
	}

	public GameScreen(String s) {
		message = s;
		// consts is filled by the static block, so consts[0] = 1 turns full-screen mode on.
		setFullScreenMode(consts[0] != 0);
	}

	public final void start() {
		// Keep the current interval so that a key press can restore it
		savedInterval = Ticker.interval;
		Ticker.interval = 100L;
		
		Display.getDisplay(GameMidlet.instance).setCurrent(this);
	}
	
	private static int[] consts;
	public static void cinitclone() {
		consts = new int[5];
		consts[0] = 1;
		consts[1] = 0;
		consts[2] = 255;
		consts[3] = 2;
		consts[4] = 3;
	}
	
	public static void clears() {
		consts = null;
	}

	protected final void paint(Graphics graphics) {
		graphics.setColor(consts[1], 
				consts[1], 
				consts[1]);
		// All colour components are consts[1] = 0, so this paints the whole scaled screen black.
		graphics.fillRect(consts[1], consts[1],
				game.taldanex.GameState.screenWidth * Resolution.scale,
				game.taldanex.GameState.screenHeight * Resolution.scale);
		
		graphics.setColor(consts[2],
				consts[2], 
				consts[2]);
		// Anchor 3 is HCENTER (1) plus VCENTER (2), so the text centres on half the scaled size,
		// e.g. (120, 160) for 240 by 320.
		graphics.drawString(message, 
				game.taldanex.GameState.screenWidth * Resolution.scale / consts[3],
				game.taldanex.GameState.screenHeight * Resolution.scale / consts[3],
				consts[4]);
	}

	protected final void keyRepeated(int keyCode) {}
	protected final void keyReleased(int keyCode) {}
	protected final void keyPressed(int keyCode) {
		game.taldanex.GameState.lastKeyTime = System.currentTimeMillis();
    	// Restores the interval start() saved.
    	Ticker.interval = savedInterval;
		
    	Display.getDisplay(GameMidlet.instance).setCurrent(app.taldanex.MainMenu.screen);
	}
}
