/*
 * Mutable holder of one short and two byte fields, all public and set directly by callers.
 */
package c.taldanex;

public final class PrimitiveHolder {
   public short firstShort;
   public byte firstByte;
   public byte secondByte;
}
