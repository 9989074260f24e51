/*
 * Opens a stream connection and runs two threads on it: this object reads frames while its
 * TaskRunner works through the queued Jobs. The running flag ends the read loop, and close clears
 * it and closes the connection. send is synchronized, so frames sent from several threads do not
 * interleave on the output stream.
 */
package c.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// The connection to the game server. Frames are byte command, int length, payload: send writes
// one, a reader thread turns each that comes in into a Job for the TaskRunner, which hands it to
// process, and so to the handler.
public final class Task implements Runnable {
    public boolean running;
    public boolean ready;
    private final StreamConnection connection;
    private final DataInputStream in;
    private final DataOutputStream out;
    private final Callback handler;
    private final TaskRunner runner = new TaskRunner(this);

    private Task(StreamConnection connection, Callback handler) throws IOException {
        this.connection = connection;
        this.handler = handler;
        in = connection.openDataInputStream();
        out = connection.openDataOutputStream();
    }

    public static Task open(String url, Callback handler) throws IOException {
        Task task = new Task((StreamConnection) Connector.open(url), handler);
        // Both flags are set before either thread starts, so the read loop sees running as true on
        // its first check.
        task.running = task.ready = true;
        new Thread(task.runner).start();
        new Thread(task).start();
        return task;
    }

    public synchronized void send(GameData message) throws IOException {
        byte[] payload = message.toBytes();
        out.writeByte(message.command);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    public void run() {
        try {
            while (running) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readInt()];
                // readFully blocks until the whole payload has arrived, or throws EOFException if
                // the stream ends first, which closes the task.
                in.readFully(payload);
                runner.addTask(new Job(new GameData(command, payload)));
            }
        } catch (IOException e) {
            close();
        }
    }

    public void close() {
        running = false;
        try {
            connection.close();
        } catch (IOException e) {
        }
    }

    public static void process(Task task, Job job) {
        task.handler.handle(job.message.command, job.message);
        // The message is closed only after the handler returns, so the handler should not keep it
        // for later use.
        job.message.close();
    }
}
