package f.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import app.taldanex5.Actor;
import app.taldanex5.States;
import app.taldanex5.World;
import f.cache.RegistryCache;
import f.monitor.StatePoller;
import f.ticker.Ticker;
import org.junit.Test;

// Rules that program F's jobs rest on.
public class RulesTest {
	static Item item(int id) {
		Item item = new Item();
		item.id = (short) id;
		return item;
	}

	@Test
	public void dispatcherHoldsFramesUntilIdleThenMarksTheAwaitedCommand() throws Exception {
		Sink sink = new Sink();
		sink.isRunning = true;
		sink.reader = new Reader((byte) -27);
		Dispatcher pump = new Dispatcher(sink);
		new Thread(pump).start();
		pump.enqueue(item(1));
		pump.enqueue(item(-27));
		Thread.sleep(100);
		assertEquals(2, Dispatcher.queueOf(pump).size());
		assertFalse(sink.reader.done);
		sink.isIdle = true;
		for (int i = 0; i < 100 && !sink.reader.done; i++) {
			Thread.sleep(10);
		}
		sink.isRunning = false;
		assertTrue(sink.reader.done);
		assertEquals(0, Dispatcher.queueOf(pump).size());
	}

	@Test
	public void tickerKeepsTheFiveLatestLines() throws Exception {
		Ticker.cinitclone();
		for (int i = 0; i < 7; i++) {
			Ticker.addLimited("line " + i);
		}
		Field kept = Ticker.class.getDeclaredField("messages");
		kept.setAccessible(true);
		assertEquals(5, ((Vector) kept.get(null)).size());
	}

	@Test
	public void statePollerReportsOnlyChanges() {
		States.currentMode = 1;
		States.currentPhase = 2;
		StatePoller.checkState();
		assertFalse(StatePoller.checkState());
		States.currentPhase = 3;
		assertTrue(StatePoller.checkState());
		assertFalse(StatePoller.checkState());
	}

	@Test
	public void pruningKeepsStatusFiveAndTheLocalGroup() {
		Actor ally = new Actor();
		Actor fixed = new Actor();
		Actor stranger = new Actor();
		ally.groupId = Actor.getLocal().groupId;
		fixed.groupId = stranger.groupId = 7;
		fixed.status = 5;
		World.actors.addElement(stranger);
		World.actors.addElement(ally);
		World.actors.addElement(fixed);
		RegistryCache.pruneC();
		assertEquals(2, World.actors.size());
		assertSame(ally, World.actors.elementAt(0));
	}

	static ElementTable row(int id, int count, int max) {
		ElementTable row = new ElementTable();
		row.id = id;
		row.count = count;
		row.maxCount = max;
		return row;
	}

	@Test
	public void timedRowsReplaceSameIdDropExhaustedAndStayCapped() {
		ElementTable.cinitclone();
		ElementTable.register(row(1, 3, 3), -1, false);
		ElementTable.register(row(2, 0, 0), -1, false);
		ElementTable.register(row(3, 0, 0), -1, false);
		assertEquals(2, ElementTable.entries.size());
		ElementTable.register(row(3, 1, 0), -1, true);
		assertEquals(1, ((ElementTable) ElementTable.entries.elementAt(0)).count);
		for (int i = 10; i < 40; i++) {
			ElementTable.register(row(i, 0, 0), 0, false);
		}
		assertEquals(20, ElementTable.entries.size());
		assertEquals(39, ((ElementTable) ElementTable.entries.elementAt(0)).id);
	}
}
