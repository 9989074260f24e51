// Stand-in for the game server, which is outside this project: it is not the real server.
// It listens on loopback, reads frames (byte command, int length, payload), prints one line per
// frame and keeps them for tests. Start it with `java stubs/GameServer.java [port]`.
package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

public final class GameServer implements Runnable {
    public static final int PORT = 19128;

    // Each frame received, as {command, length}.
    public final Vector received = new Vector();
    private final ServerSocket server;

    public GameServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        GameServer stub = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("game server stand-in on port " + stub.getPort());
        stub.run();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public GameServer start() {
        Thread thread = new Thread(this);
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void close() throws IOException {
        server.close();
    }

    // Waits up to timeout ms for a frame of this command; returns its length or -1.
    public int await(int command, long timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout;
        while (System.currentTimeMillis() < end) {
            synchronized (received) {
                for (int i = 0; i < received.size(); i++) {
                    int[] frame = (int[]) received.elementAt(i);
                    if (frame[0] == command) {
                        return frame[1];
                    }
                }
            }
            Thread.sleep(20);
        }
        return -1;
    }

    public void run() {
        while (!server.isClosed()) {
            try {
                final Socket client = server.accept();
                Thread reader = new Thread(new Runnable() {
                    public void run() {
                        serve(client);
                    }
                });
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            while (true) {
                byte command = in.readByte();
                int length = in.readInt();
                in.readFully(new byte[length]);
                System.out.println("frame command=" + command + " length=" + length);
                synchronized (received) {
                    received.addElement(new int[] {command, length});
                }
                answer(command, out);
            }
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Answers only the frames that a client waits for: program F's login (command 0) with a frame of
    // command -27 and no payload.
    private void answer(byte command, DataOutputStream out) throws IOException {
        if (command == 0) {
            out.writeByte(-27);
            out.writeInt(0);
            out.flush();
        }
    }
}
