package d.taldanex;

// An animation: its frames in order.
public final class Target {
	public Frame[] frames;
}
