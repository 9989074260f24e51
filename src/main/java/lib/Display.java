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

    // The alert waits for the screen changes asked for before it, so that they do not hide it. Only its
    // own timeout ends it: the emulator's timer of an earlier alert would close whichever alert is shown.
    public void setCurrent(final Alert alert, final Displayable next) {
        this.alert = alert;
        this.next = next;
        queued = true;
        final int timeout = alert.getTimeout();
        alert.setTimeout(Alert.FOREVER);
        display.callSerially(new Runnable() {
            public void run() {
                queued = false;
                display.setCurrent(alert, next);
                if (timeout != Alert.FOREVER) {
                    new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(timeout);
                            } catch (InterruptedException e) {
                            }
                            if (display.getCurrent() == alert) {
                                display.setCurrent(next);
                            }
                        }
                    }.start();
                }
            }
        });
    }

    public Displayable getCurrent() {
        return display.getCurrent();
    }
}
