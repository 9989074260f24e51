package f;

import f.taldanex.Node;

// Holds the node the pointer hovers over.
public final class Controller {
	private static final Controller INSTANCE = new Controller();

	public Node hovered;

	public static Controller instance() {
		return INSTANCE;
	}
}
