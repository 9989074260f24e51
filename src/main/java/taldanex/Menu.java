package taldanex;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import client.Reporter;
import engine.MessageDispatcher;
import feature.LayoutRefresher;

// The text-input dialog: it shows the text written (in the text box that InputScreen answers;
// client.Reporter draws it) and the state of the game; its commands send (8000) and close (8001) through
// engine.MessageDispatcher, which has feature.LayoutRefresher refresh it. The refresher commits the text
// to the dialog's lines only while it is active, which nothing in T sets: no line is committed.
public final class Menu extends Canvas implements CommandListener, Listener {
    public static Menu screen;
    public boolean fullScreen;
    public boolean active;
    final Vector lines = new Vector();
    private int state;
    private final MessageDispatcher dispatcher = new MessageDispatcher();
    private final Reporter reporter = new Reporter();
    private final Command send = new Command(Strings.decode(""), Command.OK, 1);
    private final Command close = new Command(Strings.decode(""), Command.BACK, 1);

    public Menu() {
        screen = this;
        MessageDispatcher.service = new LayoutRefresher();
        MessageDispatcher.dialog = this;
        addCommand(send);
        addCommand(close);
        setCommandListener(this);
    }

    // The text box whose OK gives this dialog its text.
    public TextBox textBox() {
        TextBox box = new TextBox(Strings.decode(""), getText(), 500, TextField.ANY);
        box.addCommand(new Command(Labels.okLabel, Command.OK, 1));
        box.setCommandListener(new InputScreen(this, box));
        return box;
    }

    public void commandAction(Command command, Displayable displayable) {
        dispatcher.dispatch(command == send ? 8000 : 8001, null);
        if (command == close) {
            Screens.show(Screens.mainMenu);
        }
    }

    public void setValue(String value) {
        setText(value);
    }

    public String getText() {
        return Reporter.suffix;
    }

    public void setText(String value) {
        Reporter.suffix = value;
        repaint();
    }

    public String getStatus() {
        return getText();
    }

    public void update(String value) {
        setText(value);
    }

    public void update(int state) {
        this.state = state;
        repaint();
    }

    public void addLine(String line, String title) {
        lines.addElement(title + line);
        repaint();
    }

    public void clear() {
        repaint();
    }

    public void refresh() {
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0);
        int y = 0;
        for (int i = 0; i < lines.size(); i++, y += g.getFont().getHeight()) {
            g.drawString((String) lines.elementAt(i), 0, y, Graphics.TOP | Graphics.LEFT);
        }
        g.drawString(String.valueOf(state), getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
        client.Layout.offset = getHeight();
        reporter.report(new client.Session(g, getWidth(), getHeight()));
    }
}
