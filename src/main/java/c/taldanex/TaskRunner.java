/*
 * Runs queued jobs on a polling thread. addTask appends jobs to a Vector, and run, while the
 * task's running flag holds, drains them into Task.process whenever its ready flag is set,
 * sleeping 10 ms between passes. Jobs added while ready is false wait.
 */
package c.taldanex;

import c.Static;

import java.util.Vector;

public final class TaskRunner implements Runnable {
    private final Vector queue;
    private Task task;

    static {
        Static.regClass(148);
        cinitclone();
    }

    public TaskRunner(Task t) {
        task = t;
        queue = new Vector();
    }

    private static int[] index;

    public static void cinitclone() {
        (index = new int[1])[0] = 0 & ~56;
    }

    public final void run() {
        while (task.running) {
            try {
                if (task.ready) {
                    Job proc;
                    while (queue.size() > 0) {
                        proc = (Job) queue.elementAt(index[0]);
                        queue.removeElementAt(index[0]);
                        Task.process(task, proc);
                    }
                }

                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                }

            } catch (Exception e) {
                // The failed job was already removed, so it is not retried; polling continues.
                e.printStackTrace();
            }
        }
    }

    public final void addTask(Job j) {
        queue.addElement(j);
    }

    // Gives package code access to a runner's pending jobs.
    static Vector queueOf(TaskRunner runner) {
        return runner.queue;
    }

    public static void clears() {
        index = null;
    }
}
