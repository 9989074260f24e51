/*
 * Mutable holder of an int and a byte, both public and default zero.
 */
package app.taldanex;

public final class Pair {
    public int first;

    public byte second;

    public Pair() {
    }
}
