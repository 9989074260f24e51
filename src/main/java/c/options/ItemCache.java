/*
 * Trims World's two lists and its player list in place, and holds static flags read from Options.
 * The static initializer runs cinitclone, which sets the start index and the kept status; clears
 * nulls them, so cinitclone must run again before any drop method is called.
 */
package c.options;

import c.Static;
import app.taldanex2.Player;
import app.taldanex2.Strings;
import app.taldanex2.World;

public final class ItemCache {
	// indexes[0] is the start index of the loops, indexes[1] the status kept by dropForeignPlayers
	private static int[] indexes;
	public static boolean loaded;
	public static boolean enabled;
	public static boolean pending;
	public static boolean paused;
	public static boolean visible;
	public static boolean dirty;

	static {
		Static.regClass(20);
		cinitclone();
	}
	/**
	 * Removing at i and then stepping back keeps i fixed, so every element from indexes[0] on
	 * goes: with start 0 and three elements, slot 0 is removed three times.
	 */
	public static void dropFirstList() {
		for (int i = indexes[0]; i < World.firstList.size(); i++) {
			World.firstList.removeElementAt(i);
			i--;
		}
	}
	public static void dropSecondList() {
		for (int i = indexes[0]; i < World.secondList.size(); i++) {
			World.secondList.removeElementAt(i);
			i--;
		}
	}

	public static void cinitclone() {
		(indexes = new int[2]) [0] = 0;
		indexes[1] = 5;
		paused = Options.isEnabled(Strings.decode(""));
		enabled = Options.isEnabled(Strings.decode(""));
		pending = Options.isEnabled(Strings.decode(""));
		visible = Options.isEnabled(Strings.decode(""));
		loaded = Options.isEnabled(Strings.decode(""));
		dirty = Options.isEnabled(Strings.decode(""));
	}

	// removes every player that has neither the kept status nor the own player's group
	public static void dropForeignPlayers() {
		for (int i = indexes[0]; i < World.players.size(); i++) {
			Player player;
			if ((player = (Player) World.players.elementAt(i)).status != indexes[1]
					&& player.groupId != Player.myPlayer().groupId) {
				World.players.removeElementAt(i);
				// Stepping back makes the element that shifted into slot i be tested next instead
				// of skipped.
				i--;
			}
		}
	}

	public static void clears()
	{

		indexes = null;
		loaded = false;
		enabled = false;
		pending = false;
		paused = false;
		visible = false;
		dirty = false;

	}

}
