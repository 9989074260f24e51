package app.taldanex;

// A cell of a Grid.
public final class Cell {
}
