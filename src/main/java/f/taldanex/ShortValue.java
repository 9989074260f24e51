/*
 * Holds one short in a public field that any holder of the object may change.
 */
package f.taldanex;

public final class ShortValue
{
  public short value;

  public ShortValue(short value)
  {
    this.value = value;
  }
}
