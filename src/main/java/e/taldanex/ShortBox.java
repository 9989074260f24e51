/*
 * Wraps one short in an object whose value any holder can reassign.
 */
package e.taldanex;

public final class ShortBox {
	public short value;
	public ShortBox(short v) {
		value = v;
	}
}
