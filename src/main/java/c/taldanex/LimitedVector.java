/*
 * Vector whose addElement and insertElementAt print a labelled size message to standard output
 * once the size already exceeds a shared static limit, then insert as usual. The limit sits in a
 * one-element static array that cinitclone fills and clears nulls.
 */
package c.taldanex;

import c.Static;

import java.util.Vector;

public class LimitedVector extends Vector {
    private String label;

    // Size above which a warning is printed on every insertion.
    private static int[] sizeLimit;
    static {
        // Sets the limit to 1000 when the class loads, before any instance can insert.
        Static.regClass(37);
        cinitclone();
    }

    public LimitedVector(String label) {
        super();
        this.label = label;
    }

    public synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public synchronized void insertElementAt(Object p0, int p1) {
        // Checked before inserting, so with the limit at 1000 a vector holding 1000 elements stays
        // silent and one holding 1001 prints, reporting 1001.
        if (this.size()>sizeLimit[0]){
            System.out.println(new StringBuffer(Decoder.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B"))
                    .append(label)
                    .append(Decoder.decode("481B1B0A0D14"))
                    .append(this.size()).toString());
        }
        super.insertElementAt(p0, p1);
    }

    public synchronized void addElement(Object p0) {
        if (this.size()>sizeLimit[0]){
            System.out.println(new StringBuffer(Decoder.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B"))
                    .append(label)
                    .append(Decoder.decode("481B1B0A0D14"))
                    .append(this.size()).toString());
        }
        super.addElement(p0);
    }

    public synchronized boolean removeElement(Object p0) {
        return super.removeElement(p0);
    }

    public synchronized void removeElementAt(int p0) {
        super.removeElementAt(p0);
    }

    private LimitedVector() {
        super();
    }

    public static void cinitclone() {
        sizeLimit = new int[1];
        sizeLimit[0] = 1000;
    }

    public static void clears() {
        // Afterwards addElement and insertElementAt throw NullPointerException until cinitclone
        // runs again.
        sizeLimit = null;
    }
}
