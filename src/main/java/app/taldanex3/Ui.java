/*
 * Keeps info lines in a vector and shows each notice as a timed alert before the main menu.
 */
package app.taldanex3;

import java.util.Vector;

// Info lines and notices.
public final class Ui {
	public static final Ui instance = new Ui();
	public final Vector lines = new Vector();

	public final void addInfo(String text, int type) {
		lines.addElement(text);
	}

	public final void show(String text, int type) {
		Screens.showMessage(text);
	}
}
