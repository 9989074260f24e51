package e.taldanex;

// A task handed to a MediaControl; the code reads none of its members.
public final class Task {
}
