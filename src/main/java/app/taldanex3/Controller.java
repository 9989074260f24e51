/*
 * One shared instance; updateState overwrites GameState.currentState with the given value.
 */
package app.taldanex3;

// Changes the game state.
public final class Controller {
	private static final Controller controller = new Controller();

	public static Controller getInstance() {
		return controller;
	}

	public final void updateState(int state) {
		GameState.currentState = state;
	}
}
