/*
 * Resets a Graphics clip to a region from the origin as large as an int allows.
 */
package f.taldanex;

import javax.microedition.lcdui.Graphics;

public final class Helper {
	// Lifts the clip again.
	public static void restoreClip(Graphics g) {
		g.setClip(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}
}
