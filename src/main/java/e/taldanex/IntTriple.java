/*
 * Holds three mutable ints; the two-argument constructor sets second and third only, so first
 * stays 0.
 */
package e.taldanex;

public final class IntTriple
{
  public int first;
  public int second;
  public int third;
  
  public IntTriple(int startX, int endX)
  {
    this.second = startX;
    this.third = endX;
  }
  
  public IntTriple(int startX, int endX, int index) {
    this.second = startX;
    this.third = endX;
    this.first = index;
  }
}
