/*
 * Holds one byte as a mutable int field, keeping its sign (-128 to 127).
 */
package e.taldanex;

public final class ByteBox
{
  public int value;
  
  public ByteBox(byte value) {
    this.value = value;
  }
}
