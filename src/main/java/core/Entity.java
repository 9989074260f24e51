/*
 * A component type holding references and counters; static setup fills a two-slot table that each
 * new instance reads to set its enabled flag.
 */
package core;

import taldanex.Component;
import taldanex.Handler;
import taldanex.Node;
import taldanex.Owner;
import unnamed.Static;

public final class Entity implements Component {
    private int index;
    public String label3;
    public Node source;
    private static int[] table2;
    private int counter;
    public Handler handler;
    private int limit;
    private static int staticCounter;
    private int state;
    public Owner owner;
    private static boolean flag;
    private static Entity instance;
    private long timestamp;
    public Node holder;
    private static long sharedStamp;
    public String name;
    /**
     * Slot 1 holds 1 after static setup, so new instances start enabled.
     */
    public boolean enabled = Entity.table2[1] != 0;
    public Node target;

    // Registers the class, then runs the rest of its static initialization
    static {
        Static.regClass(22);
        cinitclone();
    }

    /**
     * Each call replaces the table with a fresh array holding 0 and 1.
     */
    public static void cinitclone() {
        table2 = new int[2];
        table2[0] = 0;
        table2[1] = 1;
    }
}
