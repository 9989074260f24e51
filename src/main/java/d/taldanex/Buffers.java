/*
 * Holds two short arrays and one byte array as public, unset fields.
 */
package d.taldanex;

public final class Buffers {
    public short[] secondShorts;
    public short[] firstShorts;

    public byte[] bytes;
}
