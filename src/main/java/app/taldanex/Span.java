/*
 * Holds three public ints, step, start and end, each zero until set.
 */
package app.taldanex;

public final class Span {

    public int step;

    public int start;

    public int end;

}
