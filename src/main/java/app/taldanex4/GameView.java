package app.taldanex4;

import e.taldanex.Host;
import e.taldanex.Tracker;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import lib.Display;

// The game screen: the saved text, the last notice and the HUD lines; its command goes back to the menu.
// It is redrawn when a dropped connection has been relaunched.
public final class GameView extends Host implements CommandListener, Tracker {
    public static int width;
    public static int height;
    public static GameView screen;
    public static long lastKeyTime;
    private final Painter painter = new Painter();

    public GameView() {
        width = getWidth();
        height = getHeight();
        addCommand(new Command(Strings.get(""), Command.BACK, 1));
        setCommandListener(this);
    }

    protected void paint(Graphics g) {
        width = getWidth() / Scaling.factor;
        height = getHeight() / Scaling.factor;
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        g.drawString(text, 2, 2, Graphics.TOP | Graphics.LEFT);
        g.drawString(Hud.instance.text, 2, 2 + Font.getDefaultFont().getHeight(), Graphics.TOP | Graphics.LEFT);
        painter.g = g;
        e.hud.Timer.draw(painter);
    }

    public void check(Object owner) {
        repaint();
    }

    public void commandAction(Command command, Displayable displayable) {
        Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
    }
}
