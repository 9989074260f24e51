package e.taldanex;

/**
 * No constructor, so a new instance starts with tag, flags and code at zero.
 */
public final class Metadata {
	public byte tag;
	public byte flags;
	public short code;
}
