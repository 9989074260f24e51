/*
 * Holds three public mutable int values, with no methods or validation.
 */
package d.taldanex;

public final class Counts {
    public int first;
    public int second;
    public int third;
}
