/*
 * Keeps four values in one shared array, which setValues overwrites in place, indexes 0 to 3 in
 * argument order.
 */
package c.taldanex;

// The values the last Settings.update scheduled.
public final class Scheduler {
    public static int[] values = new int[4];

    public static void setValues(int first, int second, int third, int fourth) {
        values[0] = first;
        values[1] = second;
        values[2] = third;
        values[3] = fourth;
    }
}
