package c.taldanex;

/**
 * Holds a single identifier.
 */
public final class Tile {

	/** Identifier of this tile. */
	public int id;

	public Tile(final byte ID) {
		// The byte widens with sign extension, so ids range from -128 to 127.
		this.id = ID;
	}
}
