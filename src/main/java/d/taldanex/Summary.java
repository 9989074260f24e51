/*
 * Plain mutable holder for five public int fields, each defaulting to zero.
 */
package d.taldanex;

public final class Summary {
    public int part1;
    public int part2;
    public int part3;
    public int part4;
    public int part5;
}
