package app.taldanex3;

// An item the player holds: its template and its index in the bag.
public final class Item {
	public Template template = new Template();
	public int index;
}
