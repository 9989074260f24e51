package b.taldanex;

// What a Stage draws.
public final class Shape {
}
