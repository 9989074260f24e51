/*
 * Holds one mutable mode value, zero until assigned.
 */
package f.text;

public final class TextState {
	public int mode;
}
