package e.taldanex;

// The source of InputBinder's shared State; the code reads none of its members.
public final class Source {
}
