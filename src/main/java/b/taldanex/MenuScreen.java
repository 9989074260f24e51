/*
 * Handles commands from a text box: a command labelled Texts.confirmLabel hands the typed string
 * to the target, then every command returns to the main screen and copies flags[0] to the full
 * screen setting of the canvas and the target.
 */
package b.taldanex;

import b.Static;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import app.taldanex.GameMidlet;

public final class MenuScreen implements CommandListener {
	
	// flags[0] decides whether the screen returns to full screen mode
	private static int[] flags;
	private InputTarget item;
	private final TextBox box;
	
	MenuScreen(InputTarget item, TextBox box) {
		super();
		this.item = item;
		this.box = box;
	}

	@Override
	public final void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals(Texts.confirmLabel)) {
			item.onTextEntered(box.getString());
		}
		Screens.show(GameMidlet.mainScreen);
		Renderer.canvas.setFullScreenMode(flags[0] != 0);
		item.fullScreen = flags[0] != 0;
	}
	
	public static void clears() {
		flags = null;
	}
	
	/**
	 * Sets flags[0] to 1, so full screen is restored by default.
	 */
	public static void cinitclone() {
		flags = new int[1];
		flags[0] = 1;
	}
	
	static {
		Static.regClass(59);
		cinitclone();
	}

}
