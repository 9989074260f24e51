/*
 * The screen width, which GameMidlet.startApp sets from the game canvas.
 */
package app.taldanex5;

public final class Screen {
	public static int width;
}
