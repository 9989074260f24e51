package lib;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts a MIDlet of the suite in-process under MicroEmulator's headless device, as a user would,
// and drives its screens.
public final class MidletHarness {
    private static List menu;

    private MidletHarness() {
    }

    // Starts the MIDlet with its Server-URL pointing at the given loopback port and waits for its menu.
    public static List start(String midletClass, int serverPort) throws Exception {
        if (menu != null) {
            return menu;
        }
        File jad = File.createTempFile("suite", ".jad");
        jad.deleteOnExit();
        FileWriter writer = new FileWriter(jad);
        writer.write("Server-URL: socket://127.0.0.1:" + serverPort + "\n");
        writer.close();
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                "--propertiesjad", jad.getPath(), midletClass});
        return menu = (List) await(List.class);
    }

    public static MIDlet midlet() {
        return MIDletBridge.getCurrentMIDlet();
    }

    public static Displayable current() {
        return javax.microedition.lcdui.Display.getDisplay(midlet()).getCurrent();
    }

    // Waits up to 10 s until the screen shown is of the given type.
    public static Displayable await(Class type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Displayable shown = midlet() == null ? null : current();
            if (type.isInstance(shown)) {
                return shown;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getName() + " shown, but " + current());
    }

    // Picks a menu entry as a user does: selects it, then fires the list's select command.
    public static void choose(List menu, int index) throws Exception {
        menu.setSelectedIndex(index, true);
        fire(menu, List.SELECT_COMMAND);
    }

    // The index of the menu entry with this label.
    public static int entry(List menu, String label) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getString(i).equals(label)) {
                return i;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    public static void choose(List menu, String label) throws Exception {
        choose(menu, entry(menu, label));
    }

    // The screen's n-th command, in the order it was added.
    public static Command command(Displayable screen, int n) throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        return (Command) ((Vector) commands.invoke(screen)).elementAt(n);
    }

    public static void fire(Displayable screen, Command command) throws Exception {
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        ((CommandListener) listener.invoke(screen)).commandAction(command, screen);
    }

    // Record 1 of the store that the given class keeps (its hidden store name reads as empty).
    public static DataInputStream record(String owner) throws Exception {
        RecordStore store = RecordStore.openRecordStore(owner, false);
        byte[] record = store.getRecord(1);
        store.closeRecordStore();
        return new DataInputStream(new ByteArrayInputStream(record));
    }
}
