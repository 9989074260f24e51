/*
 * Checks which item program C's automatic pick-up focuses, without a started MIDlet. The helpers
 * add items to the static GameScreen.items list and set up the shared player. Each poll of the
 * cache then shows the chosen target. Added items stay in the list, so later polls still see them.
 */
package c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.taldanex2.GameScreen;
import app.taldanex2.Item;
import app.taldanex2.Player;
import app.taldanex2.Skill;
import app.taldanex2.Template;
import c.auto.Cache;
import c.auto.PickSettings;
import c.settings.Options;

// The rules of program C's automatic pick-up, without a started MIDlet.
public class RulesTest {
    /**
     * Status 2 and quantity 1 are set the same way on every item, so only position, ownership and
     * template id set the items apart.
     */
    private static Item item(int x, boolean owned) {
        Item item = new Item();
        item.endX = x;
        item.status = 2;
        item.quantity = 1;
        item.owned = owned;
        item.template = new Template();
        GameScreen.items.addElement(item);
        return item;
    }

    /**
     * Clears the focus and the skill's last-use time first, so the returned focus comes only from
     * this poll.
     */
    private static Item pickTarget() {
        Player.getInstance().focusedItem = null;
        Player.getInstance().skill.lastUsed = 0;
        Cache.poll();
        return Player.getInstance().focusedItem;
    }

    // The pick-up takes the nearest item that its mode allows: 0 not owned, 1 owned, 2 listed, 3 any;
    // move mode 1 puts the player on the item.
    @Test
    public void pickUpTakesTheNearestItemItsModeAllows() {
        Player.getInstance().skill = new Skill();
        Player.getInstance().hp = 1;
        Item far = item(300, false);
        Item owned = item(20, true);
        far.templateId = 5;
        Options.pickMode = 0;
        // Mode 0 skips the owned item at 20, leaving the one at 300.
        assertEquals(far, pickTarget());
        Options.pickMode = 1;
        assertEquals(owned, pickTarget());
        Options.pickMode = 2;
        // Mode 2 takes only listed template ids, and none is listed yet.
        assertNull(pickTarget());
        PickSettings.itemIds.addElement(new Short(far.templateId));
        assertEquals(far, pickTarget());
        Options.pickMode = 3;
        Options.moveMode = 1;
        assertEquals(owned, pickTarget());
        assertEquals(20, Player.getInstance().x);
        // With hp 0 the poll focuses nothing, even in mode 3.
        Player.getInstance().hp = 0;
        assertNull(pickTarget());
    }
}
