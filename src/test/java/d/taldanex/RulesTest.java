package d.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.taldanex3.ObjectList;
import app.taldanex3.Player;
import app.taldanex3.Scene;
import app.taldanex3.World;
import d.combat.TargetSwitcher;
import d.core.Engine;
import d.settings.Settings;
import d.task.Step;

// The rules program D's jobs rest on, without the MIDlet.
public class RulesTest {
	static ListHelper entry(int id, int progress, int total) {
		ListHelper entry = new ListHelper();
		entry.id = id;
		entry.progress = progress;
		entry.total = total;
		return entry;
	}

	// An entry with a known id replaces the old one (in place or at the front); finished entries go;
	// the list keeps at most 20.
	@Test
	public void timedListReplacesDropsAndCaps() {
		ListHelper.items.removeAllElements();
		ListHelper.add(entry(1, 0, 0), -1, false);
		ListHelper.add(entry(2, 3, 3), -1, false);
		ListHelper.add(entry(3, 0, 5), -1, false);
		assertEquals(2, ListHelper.items.size());
		ListHelper.add(entry(3, 1, 5), -1, false);
		assertEquals(1, ((ListHelper) ListHelper.items.elementAt(1)).progress);
		ListHelper.add(entry(4, 0, 0), 0, false);
		assertEquals(3, ListHelper.items.size());
		assertEquals(4, ((ListHelper) ListHelper.items.elementAt(0)).id);
		for (int id = 10; id < 40; id++) {
			ListHelper.add(entry(id, 0, 0), -1, false);
		}
		assertEquals(20, ListHelper.items.size());
		ListHelper.add(entry(25, 0, 0), -1, true);
		assertEquals(25, ((ListHelper) ListHelper.items.elementAt(0)).id);
		// A finished entry just before the one of the same id goes, and that one is still replaced.
		ListHelper.items.removeAllElements();
		ListHelper.add(entry(2, 0, 3), -1, false);
		ListHelper.add(entry(5, 0, 0), -1, false);
		((ListHelper) ListHelper.items.elementAt(0)).progress = 3;
		ListHelper.add(entry(5, 1, 0), -1, false);
		assertEquals(1, ListHelper.items.size());
		assertEquals(1, ((ListHelper) ListHelper.items.elementAt(0)).progress);
	}

	// An effect plays its frames twice, then leaves the pool.
	@Test
	public void effectLeavesAfterTwoLoops() {
		Target effect = new Target();
		effect.frames = new Frame[2];
		GameData.targets = new Target[] {effect};
		Actor.pool.removeAllElements();
		Bullet.spawn(1, 0, 0);
		Bullet bullet = (Bullet) Actor.pool.elementAt(0);
		for (int i = 0; i < 3; i++) {
			bullet.update();
		}
		assertEquals(1, Actor.pool.size());
		bullet.update();
		assertEquals(0, Actor.pool.size());
	}

	static Player target(int charId) {
		Player player = new Player();
		player.charId = charId;
		World.actors.addElement(player);
		return player;
	}

	// No switch while the skill is of type 3, has id 10 or 11, or is blocked; otherwise the targets take
	// turns, each after the wait of the chosen delay.
	@Test
	public void targetSwitcherSkipsSomeSkillsAndWaits() throws Exception {
		Player a = target(1);
		Player b = target(2);
		TargetSwitcher.toggle(a);
		TargetSwitcher.toggle(b);
		Player me = Player.me();
		int[][] skipped = {{3, 0}, {0, 10}, {0, 11}};
		for (int i = 0; i < skipped.length; i++) {
			me.skill.template.type = skipped[i][0];
			me.skill.template.id = skipped[i][1];
			TargetSwitcher.update();
			assertNull(me.target);
		}
		me.skill.template.id = 1;
		me.skill.blocked = true;
		TargetSwitcher.update();
		assertNull(me.target);
		me.skill.blocked = false;
		Settings.choice = 1;
		Settings.delay = 300;
		TargetSwitcher.update();
		assertEquals(a, me.target);
		TargetSwitcher.update();
		assertEquals(a, me.target);
		Thread.sleep(350);
		TargetSwitcher.update();
		assertEquals(b, me.target);
		TargetSwitcher.toggle(a);
		TargetSwitcher.toggle(b);
		TargetSwitcher.active = true;
		TargetSwitcher.update();
		assertFalse(TargetSwitcher.active);
	}

	// Travel stops on abort, and gives up when the player leaves the path: either way its thread ends, so
	// the menu entry can start it again.
	@Test
	public void travelStopsOnAbortOrLeavingThePath() throws Exception {
		Step step = new Step();
		step.targetId = 2;
		ObjectList steps = new ObjectList();
		steps.addElement(step);
		Engine.stepTable.put(new Integer(1), steps);
		Scene.currentId = 1;
		Engine.start(new int[] {1, 2});
		Engine.abort = true;
		Engine.thread.join(3000);
		assertFalse(Engine.thread.isAlive());
		assertFalse(Engine.running);
		assertFalse(Engine.abort);
		Engine.start(new int[] {1, 2});
		Scene.currentId = 3;
		Engine.thread.join(3000);
		assertFalse(Engine.thread.isAlive());
	}
}
