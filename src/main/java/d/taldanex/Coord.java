/*
 * Mutable integer point; the two-argument constructor leaves z at its default zero.
 */
package d.taldanex;

public final class Coord {
	public int z;
  public int x;
	public int y;
	
	public Coord(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

  public Coord(final int x, final int y, final int z) {
		this.x = x;
		this.y = y;
    this.z = z;
	}
}
