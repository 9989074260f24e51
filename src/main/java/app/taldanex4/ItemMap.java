package app.taldanex4;

// An item on the ground, by its id.
public final class ItemMap extends MapItem {
    public int itemId;
}
