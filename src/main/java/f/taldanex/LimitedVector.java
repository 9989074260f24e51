/*
 * A Vector that prints a warning with its label and current size whenever an element is added or
 * inserted while it already holds more than a shared limit. The element is stored either way. The
 * limit lives in a one-slot static array. cinitclone() sets it to 1000 during class
 * initialisation, and clears() sets the array to null. After clears(), cinitclone() must run again
 * before any further add or insert.
 */
package f.taldanex;

import f.Static;
import f.text.StringCodec;

import java.util.Vector;

public class LimitedVector extends Vector {
    private String label;

    public synchronized void removeAllElements() {
        super.removeAllElements();
    }
    private static int[] maxElements;

    public static void cinitclone() {
        maxElements = new int[1];
        maxElements[0] = 1000;
    }

    public LimitedVector(String _label) {
        label = _label;
    }

    private LimitedVector() {
    }

    public synchronized void insertElementAt(Object obj, int index) {
        // Only logs a warning past the limit; the element is still inserted.
        if (size() > maxElements[0]) {
            // With the limit at 1000, the first warning prints when a call finds 1001 elements
            // already present, that is, on adding the 1002nd.
            System.out.println(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B") + label + StringCodec.decode("481B1B0A0D14") + size());
        }
        super.insertElementAt(obj, index);
    }

    public synchronized void addElement(Object obj) {
        // Only logs a warning past the limit; the element is still added.
        if (size() > maxElements[0]) {
            System.out.println(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B") + label + StringCodec.decode("481B1B0A0D14") + size());
        }
        super.addElement(obj);
    }

    public synchronized boolean removeElement(Object obj) {
        return super.removeElement(obj);
    }

    public synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    public static void clears() {
        maxElements = null;
    }

    static {
        Static.regClass(37);
        cinitclone();
    }
}
