/*
 * A ShortMap under another name; it adds no members of its own.
 */
package f.taldanex;

public final class Quad extends ShortMap {
}
