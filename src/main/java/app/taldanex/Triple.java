/*
 * Mutable holder of three public ints, each zero until assigned.
 */
package app.taldanex;

public final class Triple {
    public int first, second, third;

    public Triple() {
    }
}
