/*
 * Formats the integer index as a version string using a static divisor table that is filled when
 * the class loads.
 */
package d.taldanex;

import d.Static;

public final class VersionInfo
{
	public boolean enabled;
	public int major;
	public int patch;
	public long stamp;
	public long buildLong;
	public short minorShort;
	public int flags;
	public short level;
	public Handler handler;
	public short revision;
	public String label;
	public int count;
	public int index;
	private static int[]codes;

	static
	{
		Static.regClass(124);
		cinitclone();
	}

	// Constructors
	
	
	public VersionInfo()
	{
		// codes[0] is 44 & ~44, which is zero, so a new instance starts with enabled false.
		enabled = codes[0] != 0x00;
	}
	
	
	// Static initialization of the divisor table
	
	
	public static void cinitclone()
	{
		codes = new int[4];
		codes[0] = 44 & ~ 44;
		codes[1] = 1000;
		codes[2] = 100;
		codes[3] = 10;
	}
	

	public static void clears()
	{
		// Afterwards, construction and formatting throw NullPointerException until cinitclone runs
		// again.
		codes = null;
	}
	
	
	// String-related methods
	
	
	public final String toVersionString()
	{
		// Whole thousands give a single part, e.g. 3000 yields "3".
		if ((index % codes[1]) == 0)
			return String.valueOf(index / codes[1]);
		else
		{
			// The remainder becomes hundreds when divisible by 100, else tens: 2500 and 2050 both
			// give 2 and 5.
			int diff = (index % codes[1]);
			return new StringBuffer().append(index / codes[1]).append(StringCodec.encode("46")).append((diff % codes[2]) == 0 ? (diff / codes[2]) : (diff / codes[3])).toString();
		}
	}
}
