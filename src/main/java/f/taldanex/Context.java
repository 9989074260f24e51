/*
 * An empty final class; it declares no members and cannot be extended.
 */
package f.taldanex;

public final class Context {
}
