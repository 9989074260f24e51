package taldanex;

// A part of the game world (core.Entity is one).
public interface Component {
}
