package app.taldanex2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import c.chat.ChatLog;
import c.taldanex.InputOwner;

import lib.Display;

// The game screen: the world's items and skills, and the chat log drawn over a black field. Any key
// goes back to the menu. Text typed in its text box is sent as chat.
public final class GameScreen extends InputOwner {
    public static GameScreen instance;
    public static boolean blocked;
    public static Vector items = new Vector();
    public static Skill[] primarySkills = new Skill[0];
    public static Skill[] secondarySkills = new Skill[0];

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        ChatLog.draw(new GameGraphics(g));
    }

    protected void keyPressed(int keyCode) {
        Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
    }

    public void submitText(String text) {
        Service.getInstance().sendChat(text);
    }
}
