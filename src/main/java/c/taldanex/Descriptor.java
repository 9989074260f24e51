/*
 * Plain mutable holder whose public fields callers read and write directly.
 */
package c.taldanex;

public final class Descriptor {
    public byte markerStart;
    public byte markerEnd;
    public String key;
    public int count;
    public byte mask;
    public byte slot;
    public Payload payload;
}
