/*
 * Mutable holder for three public int values, set together by the constructor.
 */
package d.util;

public final class Triple {
	public int x,y,z;
	public Triple(int x1,int y1,int z1)
	{
		x=x1;y=y1;z=z1;
	}
}
