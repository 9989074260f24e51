package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.Test;

import lib.MidletHarness;

// Frames from the server reach the TaskRunner as MessageStreams; a dropped login is restarted after 20 s.
public class NetworkTest {
    private static byte login(Socket socket) throws Exception {
        socket.setSoTimeout(30000);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte command = in.readByte();
        in.readFully(new byte[in.readInt()]);
        return command;
    }

    @Test
    public void taskRunnerHoldsMessagesUntilTheSessionIsReady() throws Exception {
        final Vector received = new Vector();
        Session.handler = new MessageHandler() {
            public void dispatch(int code, Object message) {
                received.addElement(message);
            }
        };
        Session session = Session.of(new Game("", "", 0));
        session.running = true;
        TaskRunner runner = new TaskRunner(session);
        Thread thread = new Thread(runner);
        thread.start();
        runner.enqueue(new MessageStream((byte) 1, new byte[0]));
        runner.enqueue(new MessageStream((byte) 2, new byte[0]));
        Thread.sleep(100);
        assertTrue(received.isEmpty());
        session.ready = true;
        Thread.sleep(100);
        assertEquals(2, received.size());
        assertEquals(1, ((MessageStream) received.elementAt(0)).game);
        assertTrue(TaskRunner.queueOf(runner).isEmpty());
        session.running = false;
        thread.join(1000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void framesReachTheHandlerAndADroppedLoginRestarts() throws Exception {
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        server.setSoTimeout(30000);
        MidletHarness.start("taldanex.GameMidlet", server.getLocalPort());
        final Vector received = new Vector();
        Session.handler = new MessageHandler() {
            public void dispatch(int code, Object message) {
                received.addElement(new int[] {code, ((MessageStream) message).readInt()});
            }
        };
        Game game = new Game("ann", "pw", 2);
        game.listener = Menu.screen;
        Session.of(game).start();
        Socket socket = server.accept();
        assertEquals(Session.LOGIN, login(socket));
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeByte(7);
        out.writeInt(4);
        out.writeInt(42);
        out.flush();
        for (int i = 0; i < 250 && received.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(7, ((int[]) received.elementAt(0))[0]);
        assertEquals(42, ((int[]) received.elementAt(0))[1]);
        assertTrue(game.running);

        Session first = Session.current;
        socket.close();
        long dropped = System.currentTimeMillis();
        Socket again = server.accept();
        assertTrue(System.currentTimeMillis() - dropped >= 19000);
        assertEquals(Session.LOGIN, login(again));
        assertNotSame(first, Session.current);
        for (int i = 0; i < 50 && game.running; i++) {
            Thread.sleep(20);
        }
        assertFalse(game.running);
        assertTrue(Session.enabled);
        server.close();
    }
}
