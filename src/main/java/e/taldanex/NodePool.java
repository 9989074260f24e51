package e.taldanex;

import e.Static;

public final class NodePool extends PooledObject {
	private int used;

	private short kind = (short) slots[0];
	private int size;
	private int limit;
	private static int[] slots;
	private Animation owner;

	static {
		Static.regClass(70);
		initTable();
	}

	// Advances one frame; at the end of the animation it repeats or leaves the pool.
	public final void release() {
		used += slots[1];
		if (used >= owner.frames.length) {
			kind -= slots[1];
			if (kind <= 0) {
				pool.removeElement(this);
				return;
			}
			used = slots[0];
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

	public final void process(DrawContext wall) {
		int mx;
		int my;

		// Only layer 1 advances the shared draw count.
		if (wall.layer == slots[1]) {
			Assets.drawnCount += slots[1];
		}
		// Only draws while the shared counter stays below the limit.
		if (Assets.drawnCount < slots[3]) {
			// size and limit hold the screen position passed to push as y and kind.
			mx = size + owner.frames[used].offsetX;
			my = limit + owner.frames[used].offsetY;
			Painter.drawImage(wall, owner.frames[used].image, mx, my, slots[0], slots[4]);
		}
	}

	public static void clears() {
		slots = null;
	}

	public static void push(int x, int y, int kind) {
		NodePool xx;
		xx = new NodePool();
		// x is one-based: x = 1 selects animations[0].
		xx.owner = Assets.animations[x - slots[1]];
		xx.size = y;
		xx.limit = kind;
		// Plays the animation twice; release() drops the node when the frame index wraps the
		// second time.
		xx.kind = (short) slots[2];
		pool.addElement(xx);
	}
}
