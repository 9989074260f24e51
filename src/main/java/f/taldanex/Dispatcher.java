/*
 * Polls a FIFO queue of Item objects filled by enqueue and hands each one to Sink.process, oldest
 * first. Each pass checks sink.isRunning to continue and sink.isIdle to decide whether to drain
 * the whole queue, then sleeps 10 ms.
 */
package f.taldanex;

import f.Static;

import java.util.Vector;

public final class Dispatcher implements Runnable { 
    // Evaluates to 0: items are always taken from the head of the queue.
    private static int[] index;
    
    private final Vector queue;
    private Sink  sink;
    
    static {
        Static.regClass(148);
        cinitclone();
    }
    
    public Dispatcher(Sink sink) {
        this.sink  = sink;
        this.queue = new Vector();
    }
    public static void cinitclone() {
        index = new int[1];
        index[0] = 0x38 & (0x38 ^ -1);
    }
    
    public final void run() {
        Item item;
        
        // An exception thrown while draining is printed and the loop resumes on the next pass; an
        // item already removed is not put back.
        while(sink.isRunning) { try{
            if (sink.isIdle) while (this.queue.size() > 0) {
                item = (Item)this.queue.elementAt(index[0]);
                this.queue.removeElementAt(index[0]);
                
                Sink.process(this.sink, item);
            }
            
            try { Thread.sleep(10); } catch(Exception e) {}
        } catch(Exception e) { e.printStackTrace(); } }
    }
    
    public final void enqueue(Item item) {
        this.queue.addElement(item);
    }
    static  Vector queueOf(Dispatcher self) {
        return self.queue;
    }

    
    public static void clears() {
        index = null;
    }
}
