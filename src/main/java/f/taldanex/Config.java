/*
 * One shared static int, limit, which is zero until some code assigns it.
 */
package f.taldanex;

public final class Config {
	public static int limit;
}
