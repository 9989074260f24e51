package game.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import game.taldanex.Char;
import game.taldanex.Service;
import lib.MidletHarness;
import org.junit.BeforeClass;
import org.junit.Test;

// The switches of program A's automatic features, flipped from its main menu while connected.
public class FeaturesTest {
    static stubs.GameServer server;
    static List menu;

    @BeforeClass
    public static void start() throws Exception {
        server = new stubs.GameServer(0).start();
        menu = MidletHarness.start("app.taldanex.GameMidlet", server.getPort());
        MidletHarness.choose(menu, "SocketClient");
        for (int i = 0; i < 250 && b.core.EventHandler.sender == null; i++) {
            Thread.sleep(20);
        }
        Char.myChar().hp = 1;
    }

    static void flip(String entry) throws Exception {
        MidletHarness.choose(menu, entry);
    }

    static boolean within(long ms, Condition condition) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (condition.holds()) {
                return true;
            }
        }
        return false;
    }

    interface Condition {
        boolean holds();
    }

    @Test
    public void autoFightAttacksOnceThenStops() throws Exception {
        game.excerpt.Monster mob = new game.excerpt.Monster();
        mob.status = 2;
        mob.hp = 5;
        game.taldanex.GameScreen.mobs.addElement(mob);
        flip("AutoFight");
        assertEquals(12, server.await(Service.ATTACK, 3000));
        assertFalse(game.excerpt.AutoFight.requested);
    }

    @Test
    public void tickerCyclesAttacksOnFocusedTargets() throws Exception {
        Char target = new Char();
        target.charId = 5;
        target.hp = 1;
        game.taldanex.GameScreen.chars.addElement(target);
        Char.myChar().focus = target;
        Char.myChar().skill.range = 10;
        flip("Ticker.toggle");
        flip("Ticker");
        assertEquals(4, server.await(Service.ATTACK_FOCUS, 3000));
        flip("Ticker");
    }

    @Test
    public void autoItemUsesItems211And212() throws Exception {
        game.taldanex.Item potion = new game.taldanex.Item();
        potion.template.id = 212;
        Char.myChar().items = new game.taldanex.Item[] {new game.taldanex.Item(), potion};
        flip("Ticker.autoItem");
        assertEquals(16, server.await(Service.USE_ITEM, 3000));
        flip("Ticker.autoItem");
    }

    @Test
    public void travelMovesToTheWaypointUntilTheMapChanges() throws Exception {
        game.taldanex.GameVector exits = new game.taldanex.GameVector("");
        exits.addElement(new Waypoint(1, 10, 20));
        game.travel.TravelManager.waypoints.put(new Integer(0), exits);
        GameLoop.targetMapId = 1;
        flip("game.auto.GameLoop");
        assertEquals(8, server.await(Service.MOVE, 3000));
        game.taldanex.CurrentMap.mapId = 1;
        assertTrue(within(3000, new Condition() {
            public boolean holds() {
                return !game.travel.TravelManager.travelling;
            }
        }));
    }

    @Test
    public void stepTickerPassesTheSyncedStep() throws Exception {
        game.taldanex.GameState.stepCount = 3;
        flip("game.loop.GameLoop");
        assertTrue(within(2500, new Condition() {
            public boolean holds() {
                return game.taldanex.GameController.getInstance().ticks > 0;
            }
        }));
        flip("game.loop.GameLoop");
        assertEquals(0, game.taldanex.GameController.getInstance().lastStep);
    }

    @Test
    public void reentryOpensAndShowsScreenThreeWhenSessionIsLost() throws Exception {
        game.hunghero.GameSession.getInstance().status = game.loop.AutoTrigger.LOST;
        flip("LoopThread");
        assertTrue(within(4000, new Condition() {
            public boolean holds() {
                return game.hunghero.ui.ScreenController.shown == 3;
            }
        }));
        assertEquals(1, game.hunghero.ui.ScreenController.opened);
        flip("LoopThread");
    }

    @Test
    public void cachePrunesListsAndFarEntities() throws Exception {
        game.taldanex.World.primaryList.addElement("a");
        game.taldanex.Entity far = new game.taldanex.Entity(), kept = new game.taldanex.Entity();
        far.zoneId = kept.zoneId = 2;
        kept.state = 5;
        game.taldanex.World.entities.addElement(far);
        game.taldanex.World.entities.addElement(kept);
        flip("ObjectCache");
        assertTrue(within(1000, new Condition() {
            public boolean holds() {
                return game.taldanex.World.entities.size() == 1;
            }
        }));
        flip("ObjectCache");
        assertTrue(game.taldanex.World.primaryList.isEmpty() && game.taldanex.World.entities.contains(kept));
    }

    @Test
    public void autoHuntWalksToNearestWantedEnemy() throws Exception {
        game.core.Settings.autoMode = 1;
        game.core.ThrottledUpdate.targetTypes.addElement(new Integer(4));
        game.core.Enemy near = new game.core.Enemy(), other = new game.core.Enemy();
        near.state = other.state = 2;
        near.hp = other.hp = 1;
        near.typeId = 4;
        other.typeId = 6;
        near.x = near.y = 100;
        other.x = other.y = 60;
        game.taldanex.Level.enemies.addElement(near);
        game.taldanex.Level.enemies.addElement(other);
        flip("ThrottledUpdate");
        assertTrue(within(1000, new Condition() {
            public boolean holds() {
                return Char.myChar().moveTarget != null;
            }
        }));
        flip("ThrottledUpdate");
        assertTrue(Math.abs(Char.myChar().moveTarget.x - 100) <= 5 && Char.myChar().moveTarget.y == 100);
    }

    @Test
    public void keywordWatcherClosesChatAndCountsPasses() throws Exception {
        game.core.Config.input = "spam";
        game.core.KeywordMatcher.check("no keyword");
        assertTrue(game.taldanex.helper.find().open);
        game.core.KeywordMatcher.check("SPAM here");
        assertFalse(game.taldanex.helper.find().open);
        flip("KeywordMatcher");
        game.core.Config.cleanerInput = "sell";
        game.core.KeywordMatcher.check("I sell");
        assertTrue(game.core.KeywordMatcher.normalcleaner);
        assertTrue(within(1000, new Condition() {
            public boolean holds() {
                return game.core.Registry.getCounter().passes > 0;
            }
        }));
        flip("KeywordMatcher");
    }

    @Test
    public void viewRefreshRunsAtMostEvery600ms() throws Exception {
        flip("TimedRefresh");
        Thread.sleep(1000);
        flip("TimedRefresh");
        int refreshes = game.core.Display.getInstance().refreshes;
        assertTrue(refreshes >= 1 && refreshes <= 2);
    }

    @Test
    public void sessionTimerTurnsOffAfterOneSecond() throws Exception {
        flip("Session");
        assertTrue(game.session.Session.poll());
        Thread.sleep(1200);
        assertFalse(game.session.Session.poll());
    }
}
