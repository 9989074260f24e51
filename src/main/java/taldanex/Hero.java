/*
 * Registers the class on load and fills a two-slot static int table, which clears later drops.
 */
package taldanex;

import unnamed.Static;

public final class Hero extends HeroBase {

	public final void update(Input input) {
		RegistryEntry current = Registry.current;
		int tmp;
		tmp = Registry.count;
		int a = Config.limit;
		int b = Registry.size;
		throw null;
	}

	static {
		Static.regClass(68);
		cinitclone();
	}

	private static int[] flags;

	public static void cinitclone() {
		flags = new int[2];
		// 0xc ANDed with its own complement is 0, so slot 0 starts at zero.
		flags[0] = 0xc & (0xc ^ -1);
		flags[1] = 77;
	}

	public static void clears() {
		// Any later flags access must be preceded by another cinitclone call.
		Hero.flags = null;
	}

	public final void setIndex(int idx) {
		throw null;
	}

	public final void reset() {
		throw null;
	}
}
