/*
 * Holds five mutable public int fields with no behaviour of their own.
 */
package c.taldanex;

public final class Counters {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
}
