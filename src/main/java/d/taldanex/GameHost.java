package d.taldanex;

import javax.microedition.lcdui.Displayable;

// A game loading (D's load is the connect, Dispatcher.open): pending while it loads, busy while it must
// not be used; its screen is shown when DelayedRunner stops waiting.
public final class GameHost {
	public GameHost game = this;
	public boolean pending;
	public boolean busy;
	public Displayable screen;
	public Navigation display = new Navigation();
}
