package d.taldanex;

// A font that measures text (count) and draws it on a Node (insert).
public final class Tree extends GameFont {
	public Tree(int style, int size, int color) {
		super(style, size, color);
	}

	public final int count(String text) {
		return font.stringWidth(text);
	}

	public final void insert(Node node, String text, int x, int y, int anchor) {
		drawString(node, text, x, y, anchor);
	}
}
