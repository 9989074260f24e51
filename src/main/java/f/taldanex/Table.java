/*
 * Fills a two-entry static int table at class load after registering with Static; the instance
 * methods each end by throwing NullPointerException.
 */
package f.taldanex;

import f.Static;

public final class Table extends Element {

	private static int[] masks;

	static{
		Static.regClass(68);
		cinitclone();
	}

	public final void transform(Context p){
		Entry entry = State.entry;
		int index = State.index;
		int limit = Config.limit;
		int offset = State.offset;
		throw null;
	}

	public static void cinitclone(){
		// 0xc & ~0xc is always 0
		(masks = new int[2])[0] = 0xc
				& (0xc ^ -1);
		masks[1] = 77;
	}

	public final void reset(){
		throw null;
	}

	public final void select(int i){
		throw null;
	}

	public static void clears(){
		// Releases the table; calling cinitclone again refills it.
		masks = null;
	}
}
