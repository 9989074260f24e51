/*
 * Mutable holder of three public int fields.
 */
package game.util;

public final class IntTriple {
	public int first;
	public int second;
	public int third;
    public IntTriple(int x, int y, int z) {
        // Arguments are rotated: (1, 2, 3) gives first=2, second=3, third=1.
        first = y;
        second = z;
        third = x;
    }
}
