package f.taldanex;

import javax.microedition.lcdui.Graphics;

/**
 * Something that draws itself at a point and handles events carrying data.
 */
public interface Renderable {
	void draw(Graphics g, int x, int y);

	void handleEvent(int event, Object data);
}
