/*
 * A Vector that prints a warning to standard output when an element is added or inserted while it
 * already holds more than a shared limit, tagging the warning with the instance's text. The limit
 * array is static, so one value applies to every instance, and after clears() nulls it,
 * cinitclone() must run before any further add or insert.
 */
package taldanex;

import java.util.Vector;

import unnamed.Static;

public class BoundedVector extends Vector {
    private String text;
    /**
     * One-element array holding the threshold, set to 1000 by cinitclone.
     */
    private static int limit[];

    public BoundedVector(String s) {
        text = s;
    }

    private BoundedVector() {
    }


    public static void clears() {
        limit = null;
    }

    public static void cinitclone() {
        limit = new int[1];
        limit[0] = 1000;
    }

    public synchronized boolean removeElement(Object obj) {
        return super.removeElement(obj);
    }

    public synchronized void removeElementAt(int i) {
        super.removeElementAt(i);
    }

    public synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public synchronized void addElement(Object obj) {
        // The check runs before adding, so with a limit of 1000 the first warning comes on the
        // 1002nd element, when size is 1001.
        if (size() > limit[0]) { //log a warning once the vector has grown past the limit
            System.out.println(new StringBuffer().append(StringDecoder.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(text).append(StringDecoder.decode("481B1B0A0D14")).append(size()).toString());
        }
        super.addElement(obj);
    }

    public synchronized void insertElementAt(Object obj, int i) {
        if (size() > limit[0]) { //log a warning once the vector has grown past the limit
            System.out.println(new StringBuffer().append(StringDecoder.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(text).append(StringDecoder.decode("481B1B0A0D14")).append(size()).toString());
        }
        super.insertElementAt(obj, i);
    }

    static {
        Static.regClass(37);
        // Class initialization sets the limit, so instances can add elements without an explicit
        // cinitclone call.
        cinitclone();
    }
}
