package e.taldanex;

import e.Static;

public final class NodePool extends PooledObject {
	private int frame;

	private short plays = (short) slots[0];
	private int x;
	private int y;
	private static int[] slots;
	private Animation animation;

	static {
		Static.regClass(70);
		initTable();
	}

	// Advances one frame; at the end of the animation it repeats or leaves the pool.
	public final void release() {
		frame += slots[1];
		if (frame >= animation.frames.length) {
			plays -= slots[1];
			if (plays <= 0) {
				pool.removeElement(this);
				return;
			}
			frame = slots[0];
		}
	}

	public static void initTable() {
		slots = new int[5];
		slots[0] = 0x00000000;
		slots[1] = 0x00000001;
		slots[2] = 0x00000002;
		slots[3] = 0x00000008;
		slots[4] = 0x00000003;
	}

	public final void process(DrawContext context) {
		int mx;
		int my;

		// Only layer 1 advances the shared draw count.
		if (context.layer == slots[1]) {
			Assets.drawnCount += slots[1];
		}
		// Only draws while the shared counter stays below the limit.
		if (Assets.drawnCount < slots[3]) {
			mx = x + animation.frames[frame].offsetX;
			my = y + animation.frames[frame].offsetY;
			Painter.drawImage(context, animation.frames[frame].image, mx, my, slots[0], slots[4]);
		}
	}

	public static void clears() {
		slots = null;
	}

	public static void push(int number, int x, int y) {
		NodePool node = new NodePool();
		// number is one-based: number = 1 selects animations[0].
		node.animation = Assets.animations[number - slots[1]];
		node.x = x;
		node.y = y;
		// Plays the animation twice; release() drops the node when the frame index wraps the
		// second time.
		node.plays = (short) slots[2];
		pool.addElement(node);
	}
}
