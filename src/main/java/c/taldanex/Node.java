package c.taldanex;

// A node of Tables.
public final class Node {
}
