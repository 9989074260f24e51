package app.taldanex3;

import d.taldanex.Dispatcher;
import d.taldanex.GameData;

// Program D's requests to the game server, each one frame (byte command, int length, payload) on the
// connection that connect() opens to the Server-URL app property. Without a connection they are dropped.
public final class Service {
	public static final byte USE_ITEM = 11;
	public static final byte REQUEST = 12;
	public static final byte SEND_LIST = 13;
	private static final Service service = new Service();
	public static Dispatcher session;

	public static Service instance() {
		return service;
	}

	public static Service getInstance() {
		return service;
	}

	public static boolean connect() {
		String url = GameMidlet.instance.getAppProperty("Server-URL");
		if (url != null && (session == null || !session.isRunning)) {
			session = Dispatcher.open(url);
		}
		return session != null;
	}

	public static void close() {
		if (session != null) {
			session.close();
			session = null;
		}
	}

	public final void useItem(byte type, byte where, byte index, short template) {
		GameData message = new GameData(USE_ITEM);
		try {
			message.getDataOut().writeByte(type);
			message.getDataOut().writeByte(where);
			message.getDataOut().writeByte(index);
			message.getDataOut().writeShort(template);
		} catch (Exception e) {
		}
		send(message);
	}

	public final void request(int id) {
		GameData message = new GameData(REQUEST);
		try {
			message.getDataOut().writeInt(id);
		} catch (Exception e) {
		}
		send(message);
	}

	// Each list as its size and the ids of its characters, then the type.
	public final void sendList(MyVector first, MyVector second, int type) {
		GameData message = new GameData(SEND_LIST);
		try {
			writeIds(message, first);
			writeIds(message, second);
			message.getDataOut().writeInt(type);
		} catch (Exception e) {
		}
		send(message);
	}

	private static void writeIds(GameData message, MyVector list) throws java.io.IOException {
		message.getDataOut().writeByte(list.size());
		for (int i = 0; i < list.size(); i++) {
			message.getDataOut().writeInt(((GameChar) list.elementAt(i)).charId);
		}
	}

	public final void send(GameData message) {
		Dispatcher connection = session;
		if (connection != null && connection.isRunning) {
			try {
				connection.send(message);
			} catch (Exception e) {
				connection.close();
			}
		}
	}
}
