/*
 * Runs a background loop that hands queued message streams to Session.dispatch in FIFO order while
 * the session is running, polling every 10 ms; enqueue adds items from any caller, and they wait
 * until session.ready is set.
 */
package taldanex;

import java.util.Vector;

import unnamed.Static;

public final class TaskRunner implements Runnable {

    /**
     * Single-element array holding the position that run both reads and removes from.
     */
    private static int[] queueIndex;
    private final Vector queue;
    private Session session;
    
    static { Static.regClass(148); cinitclone(); }
    
    public TaskRunner( final Session session ) {
        this.session = session;
        queue = new Vector();
    }

    // The queue is always read from its head: the index evaluates to 0.
    public static void cinitclone() {
        queueIndex = new int[ 1 ];
        queueIndex[ 0 ] = 0x38 & ( 0x38 ^ -1 );
    }
    
    public final void run() {
        // This flag is checked once per pass, so shutdown takes effect only after the current
        // drain and sleep.
        while ( session.running ) {
            try {
                if ( session.ready ) {
                    while ( queue.size() > 0 ) {
                        MessageStream item = ( MessageStream ) queue.elementAt(queueIndex[ 0 ]);
                        // The item is removed before dispatch, so if dispatch throws it is printed
                        // below and not retried.
                        queue.removeElementAt(queueIndex[ 0 ]);
                        Session.dispatch(session, item);
                    }
                }
                try {
                    Thread.sleep(10L);
                }
                catch ( Exception be ) {
                }
            }
            catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }
    
    public final void enqueue( MessageStream item ) {
        queue.addElement(item);
    }

    static Vector queueOf( TaskRunner runner ) {
        return runner.queue;
    }
    
    public static void clears(){ queueIndex = null; }
}
