package f.taldanex;

import java.io.IOException;

// Reads the frames of a session's connection and queues each, as an Item, for its Dispatcher: id is the
// command, count the length, label the text a payload of writeUTF form holds.
final class Worker implements Runnable {
	private final Session session;

	Worker(Session session) {
		this.session = session;
	}

	public final void run() {
		try {
			while (session.running) {
				byte command = session.client.in.readByte();
				byte[] payload = new byte[session.client.in.readInt()];
				session.client.in.readFully(payload);
				Item item = new Item();
				item.id = command;
				item.count = payload.length;
				StreamBuffer frame = new StreamBuffer(command, payload);
				try {
					item.label = frame.getInput().readUTF();
				} catch (IOException e) {
				}
				frame.close();
				session.last = System.currentTimeMillis();
				session.dispatcher.enqueue(item);
			}
		} catch (IOException e) {
		}
		// The connection is gone: the session and its Dispatcher stop.
		session.running = false;
		session.isRunning = false;
	}
}
