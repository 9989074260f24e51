/*
 * A single shared instance whose applyPhase stores the phase in States.currentPhase.
 */
package app.taldanex5;

public final class Controller {
	private static final Controller instance = new Controller();

	public static Controller getInstance() {
		return instance;
	}

	public void applyPhase(int phase) {
		States.currentPhase = phase;
	}
}
