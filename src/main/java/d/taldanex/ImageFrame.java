package d.taldanex;

import d.Static;

import javax.microedition.lcdui.Image;

public final class ImageFrame {
  public long offset = -1L;
	public Image picture;
  /**
   * After clears(), building an ImageFrame throws NullPointerException here until cinitclone() runs
   * again.
   */
  public int slot = slots[0];
	public byte frame = (byte) slots[1];

	static {
		Static.regClass(91);
		cinitclone();
	}

	public ImageFrame(final Image picture, final byte frame) {
		Tracker.onCreate();
		this.picture = picture;
		// Only this constructor sets offset to 0; the no-argument one keeps -1.
		this.offset = 0;
		this.frame = frame;
	}

	public ImageFrame() {
		Tracker.onCreate();
	}
	
	// Default slot and frame values copied into every new instance
	private static int[] slots;

	public static void cinitclone() {
		slots = new int[2];
		slots[0] = 0;
		slots[1] = 1;
	}
	
	public static void clears() {
		ImageFrame.slots = null;
	}
}
