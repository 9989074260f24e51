/*
 * An empty final class with no fields or methods.
 */
package f.taldanex;

public final class Info {
}
