package d.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.taldanex3.Screens;

// The connection to the game server: writes frames (byte command, int length, payload) and reads the
// incoming ones into GameData messages for its MessagePump.
public final class Dispatcher implements Runnable {
	public boolean isRunning;
	public boolean canDispatch;
	private SocketWrapper socket;
	private DataOutputStream out;
	private DataInputStream in;
	MessagePump pump;

	// Connects and starts the reader and the pump; null if the server cannot be reached. The connect is
	// the load of the game host that a DelayedRunner watches: still pending after 20 s, it shows the menu.
	public static Dispatcher open(String url) {
		GameHost host = new GameHost();
		host.pending = host.busy = true;
		host.screen = Screens.mainMenu;
		new Thread(new DelayedRunner(host)).start();
		Dispatcher dispatcher = new Dispatcher();
		dispatcher.socket = new SocketWrapper(url, 0);
		host.pending = host.busy = false;
		if (dispatcher.socket.connection == null) {
			return null;
		}
		dispatcher.out = dispatcher.socket.openOutputStream();
		dispatcher.in = dispatcher.socket.openInputStream();
		dispatcher.isRunning = true;
		dispatcher.canDispatch = true;
		dispatcher.pump = new MessagePump(dispatcher);
		new Thread(dispatcher.pump).start();
		new Thread(dispatcher).start();
		return dispatcher;
	}

	public final synchronized void send(GameData message) throws IOException {
		byte[] payload = message.toByteArray();
		out.writeByte(message.command);
		out.writeInt(payload.length);
		out.write(payload);
		out.flush();
	}

	public final void run() {
		try {
			while (isRunning) {
				byte command = in.readByte();
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				pump.enqueue(new GameData(command, payload));
			}
		} catch (IOException e) {
		}
		isRunning = false;
	}

	public final void close() {
		isRunning = false;
		socket.close();
	}

	// D's code names no incoming command, so every message is dropped.
	public static void dispatch(Dispatcher dispatcher, GameData message) {
		message.close();
	}
}
