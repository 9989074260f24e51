package f.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// The connection of a session to the game server. A frame is: byte command, int length, payload.
final class Client {
	// Command of the first frame, which carries the login.
	static final byte HANDSHAKE = 0;

	private final StreamConnection connection;
	final DataInputStream in;
	private final DataOutputStream out;
	private final Loader loader;

	Client(String url, Loader loader) throws IOException {
		this.loader = loader;
		connection = (StreamConnection) Connector.open(url);
		in = connection.openDataInputStream();
		out = connection.openDataOutputStream();
	}

	// The login frame: the loader's name and level.
	final StreamBuffer handshake() throws IOException {
		StreamBuffer hello = new StreamBuffer(HANDSHAKE);
		hello.getDataOutput().writeUTF(loader.name);
		hello.getDataOutput().writeInt(loader.level);
		return hello;
	}

	final synchronized void send(StreamBuffer message) throws IOException {
		byte[] data = message.toByteArray();
		out.writeByte(message.type);
		out.writeInt(data.length);
		out.write(data);
		out.flush();
		message.close();
	}

	// True once everything sent has gone out.
	final boolean finish() throws IOException {
		out.flush();
		return true;
	}

	final void close() {
		try {
			in.close();
			out.close();
			connection.close();
		} catch (IOException e) {
		}
	}
}
