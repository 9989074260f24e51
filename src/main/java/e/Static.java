package e;

import java.util.Vector;

public final class Static {
    // The id of each class of the program, in the order the classes were initialised.
    public static final Vector classes = new Vector();

    public static void regClass(int id) {
        classes.addElement(new Integer(id));
    }
}
