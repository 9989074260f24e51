package f.taldanex;

import java.io.IOException;

import javax.microedition.lcdui.Displayable;

import app.taldanex5.GameMidlet;
import app.taldanex5.MainMenu;
import app.taldanex5.Player;

// The login session of program F: its connection to the game server named by the MIDlet property
// Server-URL, the threads that serve it (TaldaNexLauncher logs in, Worker reads, Dispatcher pumps) and the
// screen it shows once the server is ready.
public final class Session extends Sink {
	public static boolean stopped;
	// The session that requests are sent on.
	public static Session current;

	public volatile boolean loading;
	public volatile boolean running;
	public boolean ready;
	public Thread timer;
	public Thread workerThread;
	public long last;
	public ScreenManager handler = new ScreenManager();
	public Displayable screen;
	Client client;
	Dispatcher dispatcher;

	public Session(Displayable screen) {
		this.screen = screen;
	}

	// Starts the login of this session on its own thread.
	public final void connect(String name, int level) {
		new Thread(new TaldaNexLauncher(this, name, level)).start();
	}

	// Sends a message on the current session.
	public static void send(StreamBuffer message) throws IOException {
		Session session = current;
		if (session == null || !session.running) {
			throw new IOException("not connected");
		}
		session.client.send(message);
	}

	// Connects; the name the session logs in with becomes the name of the player playing here.
	static void open(Session session, Loader loader) throws IOException {
		Player.getCurrent().name = loader.name;
		session.client = new Client(GameMidlet.instance.getAppProperty("Server-URL"), loader);
		session.dispatcher = new Dispatcher(session);
		session.isRunning = true;
		current = session;
	}

	// Sends the login.
	static void prepare(Session session, StreamBuffer hello) throws IOException {
		session.client.send(hello);
	}

	static Client client(Session session) {
		return session.client;
	}

	// The Dispatcher of the session, run on its timer thread.
	static Runnable newTask(Session session) {
		return session.dispatcher;
	}

	// Lets the Dispatcher hand on frames and waits until one of the reader's command has come.
	static void waitFor(Session session, Reader reader) throws IOException, InterruptedException {
		session.reader = reader;
		session.isIdle = true;
		while (!reader.done) {
			if (!session.running) {
				throw new IOException("connection closed");
			}
			Thread.sleep(10L);
		}
	}

	// Stops the threads of the session and closes its reader and its connection.
	public final void close() {
		running = false;
		isRunning = false;
		if (client != null) {
			client.close();
		}
		if (current == this) {
			current = null;
		}
	}

	// Closes the session and, if it was open, goes back to the main menu.
	public final synchronized void quit() {
		boolean open = current == this;
		close();
		if (open) {
			handler.show(MainMenu.screen);
		}
	}
}
