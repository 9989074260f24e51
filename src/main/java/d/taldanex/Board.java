/*
 * Holds a board's width and height plus two arrays of Cell references, with no behavior.
 */
package d.taldanex;

public final class Board
{
	public int width, height;
	public Cell[] cells, rows;
}
