/*
 * Plain holder for two short arrays and one byte array, with no behavior of its own.
 */
package c.taldanex;

public final class Buffers {

    public short[] shortArrayOne;
    public short[] shortArrayTwo;
    public byte[] byteArray;
}
