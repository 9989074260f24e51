package app.taldanex;

// The owner of a SlotHolder.
public final class Owner {
}
