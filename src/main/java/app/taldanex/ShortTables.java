package app.taldanex;

/**
 * Arrays start null; nothing here allocates them or keeps their lengths matched.
 */
public final class ShortTables  {

	public short sizes[];
	public byte data[];
	public short positions[];
}
