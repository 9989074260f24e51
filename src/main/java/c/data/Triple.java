/*
 * Mutable holder of three public ints; its constructor takes them in third, first, second order.
 */
package c.data;

public final class Triple {
    public int first;
    public int  second;
    public int third;

    public Triple(int third, int first, int second) {
        this.first = first;
        this.second=second;
        this.third=third;
    }
}
