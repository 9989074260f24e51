package c.taldanex;

// An item, referred to by Amount and ItemList.
public final class Item {
}
