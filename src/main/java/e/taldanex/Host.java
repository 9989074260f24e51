package e.taldanex;

import javax.microedition.lcdui.Canvas;

// The program's game screen, as the text box sees it: it takes the saved text.
public abstract class Host extends Canvas {
    public boolean fullScreenMode;
    public String text = "";

    public void save(String text) {
        this.text = text;
        repaint();
    }
}
