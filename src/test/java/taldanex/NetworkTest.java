/*
 * Tests the client's network side against a plain loopback ServerSocket that the test accepts
 * itself, so it sees each connection and the first frame the client sends. login reads one frame,
 * a command byte, an int length and that many payload bytes; utf builds a payload as
 * DataOutputStream UTF. One test runs a TaskRunner on its own thread and checks its queue against
 * the session's ready and running flags; the other logs in, drops the socket and times the
 * reconnect.
 */
package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

import lib.MidletHarness;

// Frames from the server reach the TaskRunner as MessageStreams, which it holds until the session is ready
// and then drops (T names no handler); a dropped login is restarted after 20 s.
public class NetworkTest {
    private static ServerSocket server;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 picks a free port; the 30 s accept timeout leaves room for the 20 s reconnect
        // wait yet ends a test whose client never connects.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        server.setSoTimeout(30000);
        MidletHarness.start("taldanex.GameMidlet", server.getLocalPort());
    }

    private static byte login(Socket socket) throws Exception {
        socket.setSoTimeout(30000);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte command = in.readByte();
        // The payload is read whole and discarded, so only the command byte is returned.
        in.readFully(new byte[in.readInt()]);
        return command;
    }

    private static byte[] utf(String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF(text);
        return bytes.toByteArray();
    }

    @Test
    public void taskRunnerHoldsMessagesUntilTheSessionIsReady() throws Exception {
        Session session = Session.of(new Game("", "", 0));
        session.running = true;
        TaskRunner runner = new TaskRunner(session);
        Thread thread = new Thread(runner);
        thread.start();
        runner.enqueue(new MessageStream(Session.TEXT, utf("one")));
        // Command 7 with an empty payload; both frames must stay queued while ready is false.
        runner.enqueue(new MessageStream((byte) 7, new byte[0]));
        Thread.sleep(100);
        assertEquals(2, TaskRunner.queueOf(runner).size());
        session.ready = true;
        Thread.sleep(100);
        assertTrue(TaskRunner.queueOf(runner).isEmpty());
        // Clearing running ends the runner's loop, so the thread must finish within the 1 s join.
        session.running = false;
        thread.join(1000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void aDroppedLoginRestarts() throws Exception {
        new account.LoginTask("ann", "pw", 2).run();
        Socket socket = server.accept();
        assertEquals(Session.LOGIN, login(socket));
        Game game = Session.current.game;
        for (int i = 0; i < 250 && !game.running; i++) {
            Thread.sleep(20);
        }
        assertTrue(game.running);

        Session first = Session.current;
        socket.close();
        long dropped = System.currentTimeMillis();
        Socket again = server.accept();
        // The reconnect must come at least 19 s after the drop, and it must send a login again.
        assertTrue(System.currentTimeMillis() - dropped >= 19000);
        assertEquals(Session.LOGIN, login(again));
        assertNotSame(first, Session.current);
        // The first session's game must stop once a new login has replaced that session.
        for (int i = 0; i < 50 && game.running; i++) {
            Thread.sleep(20);
        }
        assertFalse(game.running);
        assertTrue(Session.enabled);
        server.close();
    }
}
