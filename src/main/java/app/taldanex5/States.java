/*
 * The current mode and phase; Controller.applyPhase sets the phase.
 */
package app.taldanex5;

public final class States {
	public static int currentMode;
	public static int currentPhase;
}
