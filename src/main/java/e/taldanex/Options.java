package e.taldanex;

/**
 * Final holder of three public mutable ints, each starting at zero.
 */
public final class Options {
	public int mode;
	public int level;
	public int count;
}
