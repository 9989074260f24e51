package c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.taldanex2.Fonts;
import app.taldanex2.GameFont;
import app.taldanex2.GameGraphics;
import app.taldanex2.GameScreen;
import app.taldanex2.Item;
import app.taldanex2.Player;
import app.taldanex2.Skill;
import app.taldanex2.Template;
import c.auto.Cache;
import c.auto.PickSettings;
import c.chat.ChatLog;

// The rules program C's jobs rest on, without a started MIDlet.
public class RulesTest {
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

    private static Item pickTarget() {
        Player.getInstance().focusedItem = null;
        Player.getInstance().skill.lastUsed = 0;
        Cache.poll();
        return Player.getInstance().focusedItem;
    }

    // The pick-up takes the nearest item that its mode allows: 0 not owned, 1 owned, 2 listed, 3 any;
    // moveMode 1 puts the player on the item.
    @Test
    public void pickUpTakesTheNearestItemItsModeAllows() {
        Player.getInstance().skill = new Skill();
        Player.getInstance().hp = 1;
        Item far = item(300, false);
        Item owned = item(20, true);
        PickSettings.mode = 0;
        assertEquals(far, pickTarget());
        PickSettings.mode = 1;
        assertEquals(owned, pickTarget());
        PickSettings.mode = 2;
        assertNull(pickTarget());
        PickSettings.itemIds.addElement(new Short(far.templateId));
        PickSettings.mode = 3;
        PickSettings.moveMode = 1;
        assertEquals(owned, pickTarget());
        assertEquals(20, Player.getInstance().x);
        Player.getInstance().hp = 0;
        assertNull(pickTarget());
    }

    // The chat log keeps the five newest lines.
    @Test
    public void chatLogKeepsTheFiveNewestLines() {
        final int[] drawn = {0};
        Fonts.normal = Fonts.highlight = new GameFont(0) {
            public void drawString(GameGraphics g, String text, int x, int y, int align, int style) {
                drawn[0]++;
            }
        };
        for (int i = 0; i < 6; i++) {
            ChatLog.log("line " + i);
        }
        ChatLog.draw(new GameGraphics(null));
        assertEquals(5, drawn[0]);
    }
}
