package app.taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The rules program A's jobs rest on.
public class RulesTest {
    @org.junit.BeforeClass
    public static void start() throws Exception {
        lib.MidletHarness.start("app.taldanex.GameMidlet", 1);
    }

    static int scratch() throws Exception {
        java.lang.reflect.Field field = Ledger.class.getDeclaredField("scratch");
        field.setAccessible(true);
        return field.getInt(null);
    }

    static Hero hero(int id, int progress, int goal) {
        Hero hero = new Hero();
        hero.id = id;
        hero.progress = progress;
        hero.goal = goal;
        return hero;
    }

    @Test
    public void timedListReplacesMovesPrunesAndCaps() {
        Hero.entries.removeAllElements();
        Hero a = hero(1, 0, 5), done = hero(2, 5, 5), b = hero(3, 0, 0);
        Hero.add(a, -1, false);
        Hero.add(done, -1, false);
        Hero.add(b, -1, false);
        assertEquals(2, Hero.entries.size());
        assertFalse(Hero.entries.contains(done));
        Hero b2 = hero(3, 1, 0);
        Hero.add(b2, -1, true);
        assertTrue(Hero.entries.elementAt(0) == b2);
        Hero a2 = hero(1, 1, 5);
        Hero.add(a2, -1, false);
        assertTrue(Hero.entries.elementAt(1) == a2);
        Hero.add(hero(9, 0, 0), 4, false);
        assertEquals(9, ((Hero) Hero.entries.elementAt(0)).id);
        for (int i = 10; i < 40; i++) {
            Hero.add(hero(i, 0, 0), -1, false);
        }
        assertEquals(20, Hero.entries.size());
    }

    @Test
    public void marqueeWaitsScrollsAndEasesBackIn() throws Exception {
        Ledger.sync();
        Node node = new Node(javax.microedition.lcdui.Image.createImage(120, 20).getGraphics());
        GameFont font = GameFont.regular;
        String text = "a text much wider than its box of one hundred pixels";
        int width = font.lookup(text);
        for (int i = 0; i < 50; i++) {
            Ledger.update(node, text, 0, 0, 100, 10, font);
        }
        assertEquals(0, scratch());
        Ledger.update(node, text, 0, 0, 100, 10, font);
        assertEquals(1, scratch());
        for (int i = 1; i < width; i++) {
            Ledger.update(node, text, 0, 0, 100, 10, font);
        }
        assertEquals(-70, scratch());
        int[] easing = {-55, -33, 0, 0};
        for (int i = 0; i < easing.length; i++) {
            Ledger.update(node, text, 0, 0, 100, 10, font);
            assertEquals(easing[i], scratch());
        }
    }

    @Test
    public void lookupScalesIds22And23AndFillsPlaceholder() {
        Descriptor six = new Descriptor();
        six.text = "x4By";
        DataStore.getInstance().descriptors = new Descriptor[] {null, null, null, null, null, null, six, null};
        assertEquals("x3000y", new Lookup(22, 3).describe());
        assertEquals(2, new Lookup(7, 2).result);
    }

    @Test
    public void registriesKeepByShortKey() {
        Item item = new Item(1, "n", (short) 2, (short) 77, (short) 0, 0L);
        ItemRegistry.register(item);
        assertTrue(ItemRegistry.get((short) 77) == item);
        RegistryEntry entry = new RegistryEntry();
        entry.id = 5;
        Registry.put(entry);
        assertTrue(Registry.get((short) 5) == entry && Registry.get((short) 6) == null);
    }

    @Test
    public void amountShowsThousandsWithHundredsOrTens() {
        b.taldanex.Amount amount = new b.taldanex.Amount();
        amount.limit = 3000;
        assertEquals("3", amount.describe());
        amount.limit = 1500;
        assertEquals("1465", amount.describe());
        amount.limit = 1250;
        assertEquals("14625", amount.describe());
    }
}
