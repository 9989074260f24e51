/*
 * Groups two bytes and a short in public mutable fields, which all start at zero.
 */
package app.taldanex;

public final class Triplet
{
    public byte first;
    public byte second;
    public short third;
}
