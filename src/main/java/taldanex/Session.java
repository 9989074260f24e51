package taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// The connection of a game to the game server named by the MIDlet property Server-URL. A frame on the
// wire is byte command, int length, payload. start() connects and logs in on the session's own thread,
// which then reads frames and queues each, as a MessageStream, for the session's TaskRunner, which hands
// it to dispatch. When the connection drops, a DelayedRunner restarts the game after 20 s.
public final class Session implements Runnable {
    // The commands the client sends: the login (UTF user, UTF password, int server), a text (UTF text,
    // int to) and an item use (byte slot).
    public static final byte LOGIN = 1;
    public static final byte TEXT = 2;
    public static final byte USE = 3;
    public static boolean enabled;
    // The session started last.
    public static Session current;
    public final Game game;
    public boolean running;
    public boolean ready;
    public TaskRunner runner;
    private StreamConnection connection;
    private DataOutputStream out;

    private Session(Game game) {
        this.game = game;
    }

    // A new session for the game's login; a game that ran already is followed by a new run.
    public static Session of(Game game) {
        if (game.running || game.active) {
            Game next = new Game(game.user, game.password, game.server);
            next.listener = game.listener;
            game = next;
        }
        return new Session(game);
    }

    public void start() {
        current = this;
        running = true;
        new Thread(this).start();
    }

    public void run() {
        try {
            connection = (StreamConnection) Connector.open(GameMidlet.instance.getAppProperty("Server-URL"));
            out = connection.openDataOutputStream();
            DataInputStream in = connection.openDataInputStream();
            game.active = true;
            runner = new TaskRunner(this);
            new Thread(runner).start();
            MessageStream login = new MessageStream(LOGIN);
            login.getDataOutput().writeUTF(game.user);
            login.getDataOutput().writeUTF(game.password);
            login.getDataOutput().writeInt(game.server);
            send(login);
            engine.MessageDispatcher.session = this;
            ready = true;
            game.running = true;
            changed(1);
            while (running) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                runner.enqueue(new MessageStream(command, payload));
            }
        } catch (Exception e) {
            // the connection failed or dropped
        }
        ready = false;
        running = false;
        game.active = false;
        try {
            connection.close();
        } catch (Exception e) {
        }
        if (game.running) {
            changed(0);
            Task task = new Task();
            task.game = game;
            new Thread(new DelayedRunner(task)).start();
        }
    }

    private void changed(int state) {
        game.state = state;
        game.listener.update(state);
    }

    // Writes one message as a frame.
    public synchronized void send(MessageStream message) {
        try {
            byte[] payload = message.getBytes();
            out.writeByte(message.command);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        } catch (Exception e) {
            // the reader notices a dropped connection
        }
        message.closeStreams();
    }

    // Sends a text to the receiver given.
    public void update(String text, int to) {
        MessageStream message = new MessageStream(TEXT);
        try {
            message.getDataOutput().writeUTF(text);
            message.getDataOutput().writeInt(to);
        } catch (IOException e) {
        }
        send(message);
    }

    // The text being written was dropped: the listener of the current game is told its state again.
    public static void notifyChanged() {
        if (current != null) {
            current.game.listener.update(current.game.state);
        }
    }

    // Takes a message received: T's code names no handler for any command, so each is dropped.
    public static void dispatch(Session session, MessageStream message) {
        message.closeStreams();
    }
}
