/*
 * Mutable record holding two bytes and a short as public fields.
 */
package d.taldanex;

public final class Packet {

    public byte firstByte;
    public byte secondByte;
    public short shortValue;

}
