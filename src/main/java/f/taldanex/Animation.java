package f.taldanex;

import javax.microedition.lcdui.Image;

// The frames of an effect, each an image drawn at an offset.
public final class Animation {
	public Frame[] frames;

	public Animation(Frame[] frames) {
		this.frames = frames;
	}

	public static final class Frame {
		public int offsetX;
		public int offsetY;
		public Image image;

		public Frame(Image image, int offsetX, int offsetY) {
			this.image = image;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}
	}
}
