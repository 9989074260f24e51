/*
 * Declares an empty final class whose instances carry no state or behavior.
 */
package d.taldanex;

public final class Marker {
}
