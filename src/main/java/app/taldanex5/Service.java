/*
 * A single instance sends three kinds of request, each a StreamBuffer with command byte 3, 4 or 5
 * and its payload, through Session.send.
 */
package app.taldanex5;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import f.taldanex.Session;
import f.taldanex.StreamBuffer;

// Sends the player's requests over the current session.
public final class Service {
	static final byte ACTION = 3;
	static final byte ITEMS = 4;
	static final byte TEXT = 5;
	private static final Service instance = new Service();

	public static Service getInstance() {
		return instance;
	}

	/**
	 * Payload: the action as a four-byte int.
	 */
	public void sendAction(int action) throws IOException {
		StreamBuffer message = new StreamBuffer(ACTION);
		message.getDataOutput().writeInt(action);
		Session.send(message);
	}

	// Two lists of players, by name, and a value.
	public void sendItems(ObjectList first, ObjectList second, int value) throws IOException {
		StreamBuffer message = new StreamBuffer(ITEMS);
		// Payload: first list, second list, then the value; each list is a count and then its
		// names, so two empty lists and 7 give 0, 0, 7.
		writePlayers(message.getDataOutput(), first);
		writePlayers(message.getDataOutput(), second);
		message.getDataOutput().writeInt(value);
		Session.send(message);
	}

	public void sendText(String text) throws IOException {
		StreamBuffer message = new StreamBuffer(TEXT);
		message.getDataOutput().writeUTF(text);
		Session.send(message);
	}

	/**
	 * Each element must be a Player, or the cast throws ClassCastException; names are written with
	 * writeUTF.
	 */
	private static void writePlayers(DataOutputStream out, Vector players) throws IOException {
		out.writeInt(players.size());
		for (int i = 0; i < players.size(); i++) {
			out.writeUTF(((Player) players.elementAt(i)).name);
		}
	}
}
