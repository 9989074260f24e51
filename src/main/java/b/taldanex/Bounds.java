/*
 * Holds a mutable position plus width, height and depth; the static counter array supplies the
 * default coordinates used by the no-argument constructor.
 */
package b.taldanex;

import b.Static;

public final class Bounds {
	
	// holds the default value used by the no-argument constructor
	private static int[] counter;
	
	public int y;
	public int x;
	public int width;
	public int height;
	public int depth;
	
	public Bounds(int x, int y) {
		super();
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Reads counter[0], so cinitclone must run after any clears.
	 */
	public Bounds() {
		x = counter[0];
		y = counter[0];
	}
	
	public static void clears() {
		counter = null;
	}
	
	public static void cinitclone() {
		counter = new int[1];
		counter[0] = 0;
	}
	
	static {
		Static.regClass(58);
		cinitclone();
	}

}
