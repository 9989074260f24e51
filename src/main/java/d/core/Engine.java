package d.core;

import d.task.Worker;
import d.taldanex.GameData;
import app.taldanex3.Service;

import java.util.Hashtable;

// Travel: the steps leaving each scene (scene id -> ObjectList of d.task.Step) and the Worker walking a path.
public final class Engine {
	public static Hashtable stepTable = new Hashtable();
	public static boolean running;
	public static boolean abort;
	// The Worker thread of the last travel: alive while it travels.
	public static Thread thread;

	// Walks the path of scene ids on a Worker thread.
	public static void start(int[] path) {
		Worker.path = path;
		running = true;
		abort = false;
		(thread = new Thread(new Worker())).start();
	}

	// Sends the step's action to the server, with its data.
	public static void perform(byte action, int data) {
		GameData message = new GameData(action);
		try {
			message.getDataOut().writeInt(data);
		} catch (Exception e) {
		}
		Service.getInstance().send(message);
	}

	// Asks the server for the scene again.
	public static void load(int sceneId) {
		Service.getInstance().request(sceneId);
	}
}
