/*
 * A single instance whose two public methods send one line under command byte 1 or 2 through send.
 */
package app.taldanex5;

import java.io.IOException;

import f.taldanex.Session;
import f.taldanex.StreamBuffer;

// Sends chat lines on the two channels, over the current session.
public final class Messenger {
	static final byte PRIMARY = 1;
	static final byte SECONDARY = 2;
	private static final Messenger instance = new Messenger();

	public static Messenger getInstance() {
		return instance;
	}

	public void sendPrimary(String line) throws IOException {
		send(PRIMARY, line);
	}

	public void sendSecondary(String line) throws IOException {
		send(SECONDARY, line);
	}

	/**
	 * Each message is a StreamBuffer of the command byte holding the line written with writeUTF,
	 * handed to Session.send; write errors propagate as IOException.
	 */
	private static void send(byte command, String line) throws IOException {
		StreamBuffer message = new StreamBuffer(command);
		message.getDataOutput().writeUTF(line);
		Session.send(message);
	}
}
