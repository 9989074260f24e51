/*
 * Mutable holder for start, end and length integers; nothing keeps them consistent.
 */
package app.taldanex;

public final class Coordinates
{
    public int start;
    public int end;
    public int length;
}
