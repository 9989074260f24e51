package c.taldanex;

import c.Static;

import javax.microedition.lcdui.Image;

/**
 * An image with a timestamp, an index and a tag.
 */
public final class TaggedImage {

	/** Initial values for index and tag of new sprites. */
	private static int[] counters;

	/** Image of this sprite. */
	public Image image;

	/** Timestamp of the sprite. */
	public long timestamp = -1L;

	/** Index. */
	public int index = counters[0];

	/** Identifier. */
	public byte tag = (byte) counters[1];

	static {
		Static.regClass(91);
		// Field initializers read counters, so it must be set before any instance.
		initCounters();
	}

	public TaggedImage(final Image image_, final byte identifier) {
		Allocations.record();
		this.image = image_;
		this.timestamp = 0L;
		// Replaces the tag copied from counters by the field initializer.
		this.tag = identifier;
	}

	public TaggedImage() {
		Allocations.record();
	}

	public static void initCounters() {
		counters = new int[2];
		counters[0] = 0;
		counters[1] = 1;
	}

	public static void clearCounters() {
		// New sprites then throw NullPointerException until initCounters runs again.
		counters = null;
	}
}
