package d.taldanex;

import javax.microedition.lcdui.Displayable;

// A game loading its resources: pending while loading, busy while it must not be used.
public final class GameHost {
	public GameHost game = this;
	public boolean pending;
	public boolean busy;
	public Displayable screen;
	public Navigation display = new Navigation();
}
