package app.taldanex2;

import c.taldanex.ChunkGenerator;

// A font of the game screen.
public class GameFont extends ChunkGenerator {
    public GameFont(int color) {
        super(color);
    }

    // Draws the text left (0), right (1) or centred (2) on x; style is a MIDP Font style.
    public void drawString(GameGraphics g, String text, int x, int y, int align, int style) {
        g.graphics.setFont(javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style,
                javax.microedition.lcdui.Font.SIZE_SMALL));
        place(g, text, x, y, align);
    }
}
