package game.units;

import game.Static;
import game.taldanex.Actor;
import game.taldanex.Element;

public final class Unit extends game.taldanex.Entity {
	private int index;
	public String label;
	public Element meta;
	private static int[] flags;
	private int type;
	public Actor owner;
	private int level;
	private static int count;
	private int id;
	public game.taldanex.Handler handler;
	private static boolean ready;
	private static Unit instance;
	private long lastTime;
	public Element data;
	private static long timeout;
	public String title;
	/**
	 * Read once per new Unit, after the static block has run; flags must hold at least two entries
	 * or construction throws.
	 */
	public boolean enabled = Unit.flags[1] != 0;
	public Element extra;

	// Fills the constants: [1] makes a new Unit enabled.
	public static void cinitclone() {
		flags = new int[2];
		flags[0] = 0;
		flags[1] = 1;
	}

	static {
		// register the class, then fill the static state (flags among it)
		Static.regClass(22);
		cinitclone();
	}
}
