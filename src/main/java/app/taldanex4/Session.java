package app.taldanex4;

import e.taldanex.Controller;
import e.taldanex.DataBuffer;
import e.taldanex.Worker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// The connection to the game server. A frame is: byte command, int length, payload.
// Its reader turns incoming frames into DataBuffers for the Worker, which hands them to dispatch.
// A session runs from connect until disconnect and is active while connected; when its connection
// drops, a DelayedRunner connects again after 20 s (see Controller), and tells the game screen.
public final class Session extends Controller implements Runnable {
    public static String playerName = "";
    private static Session current;
    private StreamConnection connection;
    private DataInputStream in;
    private DataOutputStream out;
    private Worker worker;

    public static synchronized void connect(String url) throws IOException {
        if (current != null && current.active) {
            return;
        }
        Session session = new Session();
        session.connection = (StreamConnection) Connector.open(url);
        session.in = session.connection.openDataInputStream();
        session.out = session.connection.openDataOutputStream();
        session.worker = new Worker(session);
        session.running = true;
        session.active = true;
        session.tracker = GameView.screen;
        new Thread(session.worker).start();
        new Thread(session).start();
        current = session;
    }

    // Writes the message as a frame; without a connection it is dropped.
    static void send(DataBuffer message) {
        Session session = current;
        if (session == null || !session.active) {
            return;
        }
        byte[] payload = message.toBytes();
        message.close();
        try {
            synchronized (session) {
                session.out.writeByte(message.command);
                session.out.writeInt(payload.length);
                session.out.write(payload);
                session.out.flush();
            }
        } catch (IOException e) {
            // the reader notices a dropped connection
        }
    }

    public void run() {
        try {
            while (active) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                worker.enqueue(new DataBuffer(command, payload));
            }
        } catch (IOException e) {
        }
        if (active) {
            close();
            dropped();
        }
    }

    public static void disconnect() {
        if (current != null) {
            current.running = false;
            current.close();
        }
    }

    private void close() {
        active = false;
        try {
            in.close();
            out.close();
            connection.close();
        } catch (IOException e) {
        }
    }
}
