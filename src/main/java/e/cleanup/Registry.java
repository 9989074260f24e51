/*
 * Empties or filters the World lists with index-based removal loops, next to boolean flags read
 * from Settings. The static block runs initFields at class load, and clears sets indexes to null,
 * so initFields must run again before any prune method.
 */
package e.cleanup;

import e.Static;
import app.taldanex4.Entity;
import app.taldanex4.Strings;
import app.taldanex4.World;

public final class Registry {
	public static void initFields() {
// Gives {0, 5}, because a value ANDed with its complement is always 0.
indexes = new int[] {0b10_1111 & ~0b10_1111, 0b101};
paused = Settings.getBoolean(Strings.decode(""));
dirty = Settings.getBoolean(Strings.decode(""));
closed = Settings.getBoolean(Strings.decode(""));
hidden = Settings.getBoolean(Strings.decode(""));
ready = Settings.getBoolean(Strings.decode(""));
locked = Settings.getBoolean(Strings.decode(""));
	}
	private static int[] indexes;
	public static boolean ready;
	public static boolean dirty;
	public static boolean closed;
	public static boolean paused;
	public static boolean hidden;
	public static boolean locked;
	public static void pruneFirst() {
		for (int i=indexes[0];i<World.primaryList.size();i++) {
			// Decrementing after each removal keeps i at 0, so the loop empties the whole list.
			World.primaryList.removeElementAt(i--);
		}
	}
	public static void pruneSecond() {
		for (int i=indexes[0];i<World.secondaryList.size();i++) {
			World.secondaryList.removeElementAt(i--);
		}
	}
	// Removes entities of another kind that do not share the current entity's id
	public static void pruneThird() {
		for (int i=indexes[0];i<World.entities.size();i++) {
			Entity entry;
			// Entities of kind 5, or with the current entity's id, stay, and i-- revisits the slot
			// that a removal shifts into.
			if ((entry=((Entity) World.entities.elementAt(i))).kind!=indexes[1]
					&& entry.id!=Entity.current().id) {
				World.entities.removeElementAt(i--);
			}
		}
	}
	public static void clears() {
		indexes = null;
		ready = false;
		dirty = false;
		closed = false;
		paused = false;
		hidden = false;
		locked = false;
	}
static {
	Static.regClass(0b10100);
	initFields();
}
}
