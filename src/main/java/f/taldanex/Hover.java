/*
 * One shared Node reference, null until some code assigns it.
 */
package f.taldanex;

public final class Hover {
	public static Node target;
}
