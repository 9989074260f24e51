/*
 * Drains queued GameData messages into Dispatcher.dispatch on a polling thread, checking every 10
 * ms while the dispatcher's isRunning flag holds; enqueue appends messages at the tail.
 */
package d.taldanex;

import d.Static;

import java.util.Vector;

public final class MessagePump implements Runnable {

	// Holds the index of the queue head (always 0).
	private static int[] headIndex;
	private final Vector queue;
	private Dispatcher dispatcher;
	
	static {
		Static.regClass(148);
		cinitclone();
	}
	
	public MessagePump(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
		this.queue = new Vector();
	}
	
	public static void cinitclone() {
		(headIndex = new int[1])[0] = 0x38 & (0x38 ^ -1);
	}
	
	public final void run() {
		while (this.dispatcher.isRunning) {
			try {
				// When canDispatch is false, messages stay queued and the loop only sleeps.
				if (this.dispatcher.canDispatch) {
					while (this.queue.size() > 0) {
						GameData message = (GameData) this.queue.elementAt(headIndex[0]);
						// The message is removed before dispatch, so one whose dispatch throws is
						// dropped, logged by the outer catch, and the loop continues.
						this.queue.removeElementAt(headIndex[0]);
						Dispatcher.dispatch(this.dispatcher, message);
					}
				}
				
				try {
					Thread.sleep(10L);
				} catch (Exception sleepError) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public final void enqueue(GameData message) {
		this.queue.addElement(message);
	}
	
	static Vector queueOf(MessagePump pump) {
		return pump.queue;
	}
	
	public static void clears() {
		headIndex = null;
	}
	
}
