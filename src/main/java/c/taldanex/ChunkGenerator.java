package c.taldanex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A font in one colour: measures text and places it left (0), right (1) or centred (2) on x.
public class ChunkGenerator {
    private static final int[] ANCHORS = {Graphics.LEFT, Graphics.RIGHT, Graphics.HCENTER};
    protected final int color;

    public ChunkGenerator(int color) {
        this.color = color;
    }

    public final int measure(String text) {
        return Font.getDefaultFont().stringWidth(text);
    }

    public final void place(Chunk chunk, String text, int x, int y, int align) {
        chunk.graphics.setColor(color);
        chunk.graphics.drawString(text, x, y, Graphics.TOP | ANCHORS[align]);
    }
}
