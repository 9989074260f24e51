/*
 * A shared scale factor, starting at 1.
 */
package app.taldanex5;

public final class Scaling {
	public static int factor = 1;
}
