/*
 * Groups two bytes and a short as public mutable fields, each zero until assigned.
 */
package f.taldanex;

public final class SmallValues
{
  public byte first;
  public byte second;
  public short third;
}
