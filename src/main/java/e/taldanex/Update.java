package e.taldanex;

// An update handed to a Listener; the code reads none of its members.
public final class Update {
}
