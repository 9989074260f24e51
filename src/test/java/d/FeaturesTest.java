package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import app.taldanex3.Actor;
import app.taldanex3.Entity;
import app.taldanex3.GameState;
import app.taldanex3.Item;
import app.taldanex3.ObjectList;
import app.taldanex3.Player;
import app.taldanex3.Scene;
import app.taldanex3.World;
import d.combat.TargetSwitcher;
import d.core.Engine;
import d.core.ListPruner;
import d.task.Step;
import lib.MidletHarness;
import stubs.GameServer;

// The switches of program D's automatic features and its connection to the game-server stand-in.
public class FeaturesTest {
	private static List menu;
	private static GameServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new GameServer(0).start();
		menu = MidletHarness.start("app.taldanex3.GameMidlet", server.getPort());
		flip("SocketWrapper");
	}

	static void flip(String entry) throws Exception {
		MidletHarness.choose(menu, entry);
	}

	// The periodic requests: request(7), the list with my character, request(its template id).
	@Test
	public void throttleSendsItsRequests() throws Exception {
		flip("throttle.Throttle");
		assertEquals(4, server.await(12, 3000));
		assertEquals(1 + 1 + 4 + 4, server.await(13, 3000));
		flip("throttle.Throttle");
	}

	@Test
	public void useItemsSendsUseItemForPotions() throws Exception {
		Item potion = new Item();
		potion.template.id = 211;
		potion.index = 4;
		Player.me().items = new Item[] {new Item(), potion};
		flip("useItemsEnabled");
		assertEquals(5, server.await(11, 3000));
		flip("useItemsEnabled");
	}

	static void travel(String text) throws Exception {
		flip("Worker");
		TextBox box = (TextBox) MidletHarness.await(TextBox.class);
		box.setString(text);
		MidletHarness.fire(box, MidletHarness.command(box, 0));
	}

	// Worker asks where to go: a text that is not a number starts nothing; a scene id starts a travel from
	// the current scene to it, which performs the step. Once it stopped (the player left the path), the
	// entry asks again; picked while a travel is under way, it stops it.
	@Test
	public void workerTravelsToTheTypedScene() throws Exception {
		Step step = new Step();
		step.targetId = 2;
		step.action = 40;
		ObjectList steps = new ObjectList();
		steps.addElement(step);
		Engine.stepTable.put(new Integer(1), steps);
		Scene.currentId = 1;
		travel("x");
		assertNull(Engine.thread);
		travel("2");
		assertEquals(4, server.await(40, 3000));
		Scene.currentId = 3;
		Engine.thread.join(3000);
		server.received.removeAllElements();
		Scene.currentId = 1;
		travel("2");
		assertEquals(4, server.await(40, 3000));
		flip("Worker");
		Engine.thread.join(3000);
		assertFalse(Engine.thread.isAlive() || Engine.running);
	}

	@Test
	public void targetSwitcherAttacksTheTargetsInTurn() throws Exception {
		Player.me().skill.range = 100;
		Player target = new Player();
		target.charId = 5;
		target.x = 10;
		World.actors.addElement(target);
		TargetSwitcher.toggle(target);
		flip("TargetSwitcher");
		for (long end = System.currentTimeMillis() + 3000; Player.me().skill.lastUseTime == 0
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		assertEquals(target, Player.me().target);
		assertTrue(Player.me().skill.lastUseTime > 0);
		TargetSwitcher.toggle(target);
		for (long end = System.currentTimeMillis() + 3000; TargetSwitcher.active
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		assertFalse(TargetSwitcher.active);
		World.actors.removeElement(target);
	}

	// Once a second the switch searches the world's entities and keeps what it finds. The hidden name
	// prefixes reject every name, so it finds no one and the target kept before goes.
	@Test
	public void logicThrottleKeepsWhatItsSearchFinds() throws Exception {
		Entity entity = new Entity();
		entity.name = "Ann";
		World.entities.addElement(entity);
		World.target = entity;
		flip("logic.Throttle");
		for (long end = System.currentTimeMillis() + 3000; World.target != null && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		assertNull(World.target);
		assertTrue(d.logic.Throttle.checkEnabled());
		flip("logic.Throttle");
		World.entities.removeElement(entity);
	}

	// One pass of pruning empties both lists and keeps, of the actors, those of type 5 and the player's own;
	// the switch prunes on each pass of the loop.
	@Test
	public void listPrunerEmptiesTheLists() throws Exception {
		Actor kept = new Actor();
		kept.type = 5;
		Actor gone = new Actor();
		gone.id = 7;
		Actor next = new Actor();
		next.id = 8;
		for (int i = 0; i < 3; i++) {
			World.primaryList.addElement(new Object());
			World.secondaryList.addElement(new Object());
		}
		World.actors.addElement(gone);
		World.actors.addElement(next);
		World.actors.addElement(kept);
		World.actors.addElement(Player.me());
		ListPruner.clearListOne();
		ListPruner.clearListTwo();
		ListPruner.clearListThree();
		assertEquals(0, World.primaryList.size() + World.secondaryList.size());
		assertEquals(2, World.actors.size());
		World.primaryList.addElement(new Object());
		World.actors.addElement(gone);
		flip("ListPruner");
		for (long end = System.currentTimeMillis() + 3000; (World.actors.contains(gone)
				|| World.primaryList.size() > 0) && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		flip("ListPruner");
		assertEquals(0, World.primaryList.size());
		assertEquals(0, World.secondaryList.size());
		assertEquals(2, World.actors.size());
		assertTrue(World.actors.contains(kept));
		World.actors.removeAllElements();
	}

	// The watcher puts back a state that changed within the same phase.
	@Test
	public void monitorRestoresTheState() throws Exception {
		GameState.currentState = 3;
		flip("Monitor");
		GameState.currentState = 4;
		for (long end = System.currentTimeMillis() + 3000; GameState.currentState != 3
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		flip("Monitor");
		assertEquals(3, GameState.currentState);
	}
}
