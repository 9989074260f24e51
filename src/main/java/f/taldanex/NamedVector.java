/*
 * A LimitedVector built with a label, which the constructor hands on unchanged.
 */
package f.taldanex;

public final class NamedVector extends LimitedVector {
	public NamedVector(String label) {
		super(label);
	}
}
