/*
 * Runs a polling loop that passes queued items one by one to Handler.process for as long as the
 * handler's isRunning flag stays set. Items enter through addItem and leave from the slot named by
 * the static index, which cinitclone sets to 0, so they are processed first in, first out.
 */
package b.taldanex;

import b.Static;

import java.util.Vector;

public final class Worker
implements Runnable
{
    private static int[] index;
    private final Vector queue;
    private Handler handler;

    static 
    {
	Static.regClass(148);
	Worker.cinitclone();
    }

    public Worker(Handler handler)
    {
        this.handler = handler;
        queue = new Vector();
    }

    public static void cinitclone()
    {
        Worker.index = new int[1];

        Worker.index[0] = 0;
    }
    
    public final void run()
    {
        while(handler.isRunning) 
            try
            {
                // Items are only drained while hasTasks is set; otherwise they stay queued.
                if(handler.hasTasks)
                    while(queue.size() > 0) 
                    {
                        Item item = (Item)queue.elementAt(Worker.index[0]);
                        queue.removeElementAt(Worker.index[0]);
                        Handler.process(handler, item);
                    }
		try{
			// The 10 ms pause keeps the loop from spinning, and an interrupt here is ignored.
			Thread.sleep(10L);
		}catch(Exception ex){}
            }
            catch(Exception exception1)
            {
                // The failure is printed and the loop goes on to its next pass.
                exception1.printStackTrace();
            }
    }

   
    public final void addItem(Item item)
    {
        queue.addElement(item);
    }
    
    static Vector getQueue(Worker worker)
    {
        return worker.queue;
    }

    public static void clears()
    {
        Worker.index = null;
    }
}
