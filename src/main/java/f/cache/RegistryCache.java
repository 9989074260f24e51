/*
 * Trims the World's item, temporary-item and actor vectors starting at an index stored in codes,
 * and loads six option flags. The static initializer fills both, and clears() empties them, so
 * initValues() must run again before any prune method is used.
 */
package f.cache;

import f.Static;
import app.taldanex5.Actor;
import app.taldanex5.TextTable;
import app.taldanex5.World;

public final class RegistryCache {
	
	private final static int INDEX_PREPRUNE = 0;
	private final static int INDEX_STATUS = 1;
	
	private static int[] codes;
	
	public static boolean dirtyA;
	public static boolean dirtyB;
	public static boolean dirtyC;
	public static boolean dirtyD;
	public static boolean dirtyE;
	public static boolean dirtyF;
	
	static {
		Static.regClass(20);
		initValues();
	}
	
	public static void pruneA() {
		// Decrementing i after each removal keeps the index in place while later elements shift
		// down, so everything from the start index to the end is removed.
		for (int i = codes[INDEX_PREPRUNE]; i < World.items.size(); i++) {
			World.items.removeElementAt(i);
			i--;
		}
	}

	public static void pruneB() {
		for (int i = codes[INDEX_PREPRUNE]; i < World.tempItems.size(); i++) {
			World.tempItems.removeElementAt(i);
			i--;
		}
	}
	
	public static void initValues() {
		codes = new int[2];
		/**INDEX_PREPRUNE*/ codes[0] = ~~~~0 & (~~45 & 47);
		/**INDEX_STATUS*/ codes[1] = 3 + 1 + 1;
		
		dirtyD = Options.isEnabled(TextTable.lookup(""));
		dirtyB = Options.isEnabled(TextTable.lookup(""));
		dirtyC = Options.isEnabled(TextTable.lookup(""));
		dirtyE = Options.isEnabled(TextTable.lookup(""));
		dirtyA = Options.isEnabled(TextTable.lookup(""));
		dirtyF = Options.isEnabled(TextTable.lookup(""));
	}
	
	// Removes actors whose status differs from codes[INDEX_STATUS] and whose group differs from the local actor's.
	public static void pruneC() {
		// i is decremented only when an actor is removed, so the element that shifts into that
		// slot is still checked.
		for (int i = codes[INDEX_PREPRUNE]; i < World.actors.size(); i++) {
			final Actor entry;
			if ((entry = (Actor) World.actors.elementAt(i)).status
					!= codes[INDEX_STATUS] && entry.groupId != Actor.getLocal().groupId) {
				World.actors.removeElementAt(i);
				i--;
			}
		}
	}
	
	public static void clears() {
		// While codes is null, each prune method throws NullPointerException.
		codes = null;
		dirtyA = false;
		dirtyB = false;
		dirtyC = false;
		dirtyD = false;
		dirtyE = false;
		dirtyF = false;
	}
	
}
