package lib;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

// Wraps the MIDP Display of a MIDlet.
public final class Display {
    private static final Hashtable displays = new Hashtable();
    private final javax.microedition.lcdui.Display display;
    // The notice that returns to next, from the time it is asked for until it is gone.
    private Alert alert;
    private Displayable next;
    private boolean queued;

    private Display(javax.microedition.lcdui.Display display) {
        this.display = display;
    }

    public static Display getDisplay(MIDlet midlet) {
        Display wrapper = (Display) displays.get(midlet);
        if (wrapper == null) {
            displays.put(midlet, wrapper = new Display(javax.microedition.lcdui.Display.getDisplay(midlet)));
        }
        return wrapper;
    }

    // While a notice that returns to this screen is queued or shown, the notice stays up.
    public void setCurrent(Displayable next) {
        if (next == this.next && (queued || display.getCurrent() == alert)) {
            return;
        }
        display.setCurrent(next);
    }

    // The alert waits for the screen changes asked for before it, so that they do not hide it.
    public void setCurrent(final Alert alert, final Displayable next) {
        this.alert = alert;
        this.next = next;
        queued = true;
        display.callSerially(new Runnable() {
            public void run() {
                queued = false;
                display.setCurrent(alert, next);
            }
        });
    }

    public Displayable getCurrent() {
        return display.getCurrent();
    }
}
