/*
 * Holds one item's values, all set at once by the constructor, and passes text measuring and
 * drawing to the shared regular game font.
 */
package app.taldanex;

public final class Item {
    public String name;
    /**
     * ItemRegistry indexes items by this key.
     */
    public short key;
    public long amount;
    public short level;
    public int id;
    public short rank;

    /**
     * Parameter order differs from field order, so callers must pass level, then key, then rank.
     */
    public Item(int id,
            String name, short level, short key, short rank, long amount) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.key = key;
        this.rank = rank;
        this.amount = amount;
    }

    // Ledger scrolls the item's text: its width and its drawing in the regular font.
    public int stringWidth(String text) {
        return GameFont.regular.stringWidth(text);
    }

    public void drawString(Node node, String text, int x, int y, int anchor) {
        GameFont.regular.drawString(node, text, x, y, anchor);
    }
}
