/*
 * Plain data record pairing a text string with an integer count.
 */
package b.taldanex;

public final class Entry {
	public String text;
	public int count;
}
