package game.taldanex;

// A part of a game.units.Unit.
public final class Actor {
}
