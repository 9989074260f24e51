package b.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.taldanex.Packet;
import app.taldanex.SocketClient;

// Program A's connection to the game server (Server-URL): opens SocketClient, watches the connect
// with DelayedStart, writes frames (byte command, int length, payload), reads them into the pump.
public final class Host implements Runnable {
    public static Host instance;
    public final Core core = new Core();
    public final Handler handler = new Handler();
    public final Worker worker = new Worker(handler);
    private DataOutputStream out;

    // A connect still pending or open is kept; one the watchdog gave up on, or whose reader ended,
    // is replaced.
    public static Host connect(String url) {
        if (instance != null && (instance.core.pending || instance.handler.isRunning)) {
            return instance;
        }
        final Host host = instance = new Host();
        int colon = url.lastIndexOf(':');
        host.core.host = url.substring(url.indexOf("//") + 2, colon);
        host.core.port = Integer.parseInt(url.substring(colon + 1));
        host.core.listener = host;
        host.core.pending = host.core.connecting = true;
        new Thread(new DelayedStart(host)).start();
        new Thread(new Runnable() {
            public void run() {
                Callbacks.create(host.core).invoke();
                if (host.core.connection != null && host.core.pending) {
                    Callbacks.connected = true;
                    host.core.pending = host.core.connecting = false;
                    host.onConnect(host.core.connection);
                }
            }
        }).start();
        return host;
    }

    // Starts the pump and the reader once the connection is open, and hands chat a sender.
    public synchronized void onConnect(SocketClient connection) {
        if (out != null || connection == null) {
            return;
        }
        out = connection.openOutputStream();
        handler.isRunning = true;
        new Thread(worker).start();
        new Thread(this).start();
        b.core.EventHandler.sender = new b.core.Sender();
    }

    // Every request passes here; while not connected nothing is sent.
    public synchronized void send(Packet packet) {
        if (!handler.isRunning) {
            return;
        }
        try {
            byte[] payload = packet.toByteArray();
            out.writeByte(packet.tag);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // The reader: turns each incoming frame into an Item for the pump.
    public void run() {
        DataInputStream in = core.connection.openInputStream();
        try {
            while (handler.isRunning) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                worker.addItem(new Item(new Packet(command, payload)));
                handler.hasTasks = true;
            }
        } catch (IOException e) {
            handler.isRunning = false;
        }
    }
}
