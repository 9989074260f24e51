package b.hud;

import javax.microedition.lcdui.Graphics;

// The HUD's drawing surface (see app.taldanex.GameGraphics).
public final class View extends app.taldanex.GameGraphics {
    public View(Graphics g) {
        super(g);
    }
}
