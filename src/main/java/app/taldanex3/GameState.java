package app.taldanex3;

// The game's current phase and the state within it.
public final class GameState {
	public static int currentPhase;
	public static int currentState;
}
