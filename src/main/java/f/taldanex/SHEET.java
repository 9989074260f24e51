package f.taldanex;

import javax.microedition.lcdui.Image;

// The sprite sheets of the jar ({frame width, height, rows} each); the art is missing, so there are none.
public final class SHEET {
	public static Image[] frames = new Image[0];
	public static int[][] image = new int[0][];

	public static Image getFrame(int index) {
		return index < frames.length ? frames[index] : null;
	}
}
