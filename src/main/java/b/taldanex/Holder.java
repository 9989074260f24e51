package b.taldanex;

// What an Amount belongs to.
public final class Holder {
}
