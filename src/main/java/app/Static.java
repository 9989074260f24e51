package app;

import java.util.Vector;

// Records the id of each class of program A as it is initialised.
public final class Static {
    public static final Vector classes = new Vector();

    public static void regClass(int id) {
        classes.addElement(new Integer(id));
    }
}
