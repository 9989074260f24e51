package app.taldanex;

// What CloneRegistry loads from.
public final class Source {
}
