/*
 * Mutable holder of five public integer values, with no behavior or validation.
 */
package e.taldanex;

public final class Metrics {
    public int valueA, valueB, valueC, valueD, valueE;
}
