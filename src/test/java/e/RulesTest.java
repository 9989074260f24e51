package e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.taldanex4.ChatService;
import app.taldanex4.EntryList;
import app.taldanex4.GameMap;
import app.taldanex4.GameScreen;
import app.taldanex4.ItemMap;
import app.taldanex4.MapItem;
import app.taldanex4.Player;
import app.taldanex4.Skill;
import e.auto.AutoPick;
import e.auto.Decoder;
import e.auto.PickConfig;
import e.core.Shared;
import e.taldanex.Controller;
import e.taldanex.DataBuffer;
import e.travel.Entry;
import e.travel.Worker;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

// The rules the jobs of program E rest on.
public class RulesTest {
    @Test
    public void travelPlansTheMapsToTheTarget() throws Exception {
        Shared.lookup.put(new Integer(1), exits(new int[] {4, 2}));
        Shared.lookup.put(new Integer(2), exits(new int[] {3}));
        Player.mapId = 1;
        Shared.fire(9);
        assertArrayEquals(new int[] {1}, Worker.items);
        Shared.fire(3);
        assertArrayEquals(new int[] {1, 2, 3}, Worker.items);
        assertEquals(3, Worker.pending);
        Shared.cancelled = true;
    }

    private static EntryList exits(int[] maps) {
        EntryList exits = new EntryList("");
        for (int i = 0; i < maps.length; i++) {
            exits.addElement(new Entry(maps[i], 0, 0));
        }
        return exits;
    }

    private static MapItem item(int owner, int x, boolean pickedUp) {
        MapItem item = new MapItem();
        item.status = 2;
        item.amount = 1;
        item.ownerId = owner;
        item.x = item.xTo = x;
        item.pickedUp = pickedUp;
        GameScreen.items.addElement(item);
        return item;
    }

    @Test
    public void nearestPickSkipsPickedUpAndFollowsTheMode() {
        Player me = Player.current();
        me.hp = 1;
        me.charId = 1;
        MapItem mine = item(1, 10, false);
        MapItem others = item(2, 20, false);
        item(2, 5, true);
        AutoPick.mode = 0;
        e.auto.Registry.update();
        assertSame(others, me.targetItem);
        me.currentSkill = new Skill();
        AutoPick.mode = 1;
        e.auto.Registry.update();
        assertSame(mine, me.targetItem);
    }

    private static boolean collects(int template) {
        Decoder.clears();
        Decoder.cinitclone();
        ItemMap item = new ItemMap();
        item.ownerId = -1;
        item.template.id = template;
        GameMap.itemList.removeAllElements();
        GameMap.itemList.addElement(item);
        Decoder.update();
        return Decoder.picking;
    }

    @Test
    public void collectingSkipsReservedItemsOrTakesOnlyListedOnes() {
        PickConfig.pickMode = 0;
        assertTrue(collects(7));
        assertFalse(collects(342));
        assertFalse(collects(345));
        PickConfig.pickMode = 1;
        PickConfig.itemIds = "7";
        assertTrue(collects(7));
        assertFalse(collects(8));
    }

    private static DataBuffer frame(byte command, String line) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF(line);
        return new DataBuffer(command, bytes.toByteArray());
    }

    @Test
    public void onlyChatLinesReachTheHudWhichKeepsFive() throws Exception {
        Field field = e.hud.Timer.class.getDeclaredField("items");
        field.setAccessible(true);
        Vector lines = (Vector) field.get(null);
        Controller.dispatch(null, frame((byte) 99, "x"));
        assertEquals(0, lines.size());
        for (int i = 0; i < 6; i++) {
            Controller.dispatch(null, frame(ChatService.GLOBAL, "line"));
        }
        assertEquals(5, lines.size());
    }
}
