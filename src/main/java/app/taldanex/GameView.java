package app.taldanex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Program A's game view: a full-screen canvas whose keys hold the panel toggles, send or close the
// chat and go back to the menu, and whose frame lays out the soft-key boxes and draws the timed list,
// the stat gauge and the HUD.
public class GameView extends Canvas
{
	private static int[] table;
	private static int tableEntry3, tableEntry8, tableEntry9, extraState;
	private GameMidlet owner = GameMidlet.instance;
	public final TaldaNex keys = new TaldaNex();
	public final MessageCallback chat = new b.core.EventHandler();
	public final Layout layout = new b.ui.Expression();
	public final FrameListener hud = new b.hud.FrameTimer();
	public final ShapeMover mover = new ShapeMover();
	public final HeroStats stats = new HeroStats();

	static
	{
		cinitclone();
	}

	protected void paint(Graphics g)
	{
		Display.screenWidth = Screen.width = getWidth();
		Display.screenHeight = Screen.height = getHeight();
		Vec2 frame = new Vec2(g);
		mover.moveBy(frame);
		g.setColor(0);
		g.fillRect(0, 0, Screen.width, Screen.height);
		layout.evaluate();
		Hud.graphics = frame;
		stats.update();
		for (int i = 0; i < Hero.entries.size(); i++)
		{
			((Hero) Hero.entries.elementAt(i)).paint(frame, 0, 12 + i * 24);
		}
		b.hud.Layout.bottom = Screen.height;
		hud.onFrame(new b.hud.View(g));
		GameTimer.frames++;
	}

	// Fire sends the chat input (code 8000), star closes it (8001) once the chat is connected, the
	// right soft key (its box is the layout's SECONDARY one; -7 on the emulator's phones) goes back
	// to the main menu, and only the three panel keys go to the panels.
	protected void keyPressed(int keyCode)
	{
		if (keyCode == Canvas.KEY_STAR && b.core.EventHandler.sender != null)
		{
			chat.handleMessage(8001, null);
		}
		else if (keyCode == -7)
		{
			owner.display.setCurrent(MainMenu.screen);
		}
		else if (getGameAction(keyCode) == Canvas.FIRE)
		{
			chat.handleMessage(8000, null);
		}
		else if (isPanelKey(keyCode))
		{
			keys.onKey(keyCode, true);
		}
		repaint();
	}

	protected void keyReleased(int keyCode)
	{
		if (isPanelKey(keyCode))
		{
			keys.onKey(keyCode, false);
		}
		repaint();
	}

	private static boolean isPanelKey(int keyCode)
	{
		return keyCode == Settings.keys.firstPanelKey || keyCode == Settings.keys.secondPanelKey
				|| keyCode == Settings.keys.thirdPanelKey;
	}

	public void applyFullScreen()
	{
		owner.prepareDisplay();
		owner.prepareCanvas();
		owner.canvas = this;
		// Requires cinitclone first; table[0] starts as 1, so full screen is on.
		owner.canvas.setFullScreenMode(table[0] != 0);
	}

	public void setMode(int mode) {}

	// Fills the shared table with its start values and copies some of them into separate fields.
	public static void cinitclone()
	{
		table = new int[10];
		int t = 0;
		table[t++] = 1;
		table[t++] = 5;
		table[t++] = 0;
		table[t++] = -1;
		table[t++] = 12;
		table[t++] = 13;
		table[t++] = 10;
		table[t++] = 2;
		table[t++] = 68;
		table[t++] = 26;
		tableEntry8 = table[8];
		tableEntry9 = table[9];
		tableEntry3 = table[3];
	}

	public static void clears()
	{
		tableEntry3 = 0;
		tableEntry9 = 0;
		extraState = 0;
		// applyFullScreen fails from here until cinitclone runs again.
		table = null;
		tableEntry8 = 0;
	}

}
