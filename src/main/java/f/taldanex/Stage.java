package f.taldanex;

// The bottom bar of soft keys: the nodes selected or shown by default in its three areas, the screen
// size (screenWidth, screenHeight) and the last pointer position.
public final class Stage {
	public static Selection selection;
	public static Defaults defaults = new Defaults();
	public static int screenWidth;
	public static int screenHeight;
	public static int pointerX;
	public static int pointerY;
	public static boolean active;
	public static boolean ready;

	// True when the pointer lies in the area.
	public static boolean match(int x, int y, int width, int height) {
		return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
	}

	public static final class Selection {
		public Node primary;
		public Node secondary;
		public Node tertiary;
	}

	public static final class Defaults {
		public Node primaryNode;
		public Node secondaryNode;
		public Node tertiaryNode;
	}
}
