package e.taldanex;

// An item of a Config; the code reads none of its members.
public final class Item {
}
