/*
 * Drains a queue of items on its own thread, passing each in arrival order to Controller.dispatch
 * while the owner is running and active, then sleeping 10 ms per pass. Other threads add items
 * through enqueue.
 */
package e.taldanex;

import e.Static;

import java.util.Vector;

public final class Worker implements Runnable {
    private static int[] flags;
    private final Vector queue;
    private Controller owner;

    static {
        Static.regClass(148);
        cinitclone();
    }

    public Worker(Controller owner) {
        queue = new Vector();
        this.owner = owner;
    }

    public static void cinitclone() {
        flags = new int[1];
        // evaluates to 0: the index of the queue head
        flags[0] = 0x38 & (0x38 ^ -1);
    }

    public final void run() {
        while (owner.running) {
            try {
                if (owner.active) {
                    // Empties the whole queue before sleeping, including items enqueued during the
                    // drain.
                    while (queue.size() > 0) {
                        QueueItem item = (QueueItem) queue.elementAt(flags[0]);
                        queue.removeElementAt(flags[0]);
                        Controller.dispatch(owner, item);
                    }
                }
                try {
                    Thread.sleep(10L);
                } catch (Exception ignored) { }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public final void enqueue(QueueItem item) {
        queue.addElement(item);
    }

    static Vector getQueue(Worker worker) {
        return worker.queue;
    }

    public static void clears() {
        flags = null;
    }
}
