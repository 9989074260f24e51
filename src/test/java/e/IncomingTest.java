/*
 * Acts as the server by hand over a loopback ServerSocket to check two things: frames sent to
 * program E end as a chat line on its game screen, and a dropped connection is made again. A
 * helper thread accepts the one client, writes a frame of command 99 and then a chat frame, and
 * keeps the socket in client so the test can close it later. The test starts the MIDlet at that
 * port and chooses Connect. It reads e.hud.Timer's private items list by reflection, paints the
 * game view into an image, then drops the socket and times the next connect.
 */
package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.taldanex4.ChatService;
import app.taldanex4.GameView;

import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import lib.MidletHarness;
import org.junit.Test;

// Frames from the server reach the pump (e.taldanex.Worker); chat lines end on the game screen. When the
// server drops the connection, DelayedRunner connects again.
public class IncomingTest {
    @Test
    public void serverChatIsDrawnAndADroppedConnectionIsMadeAgain() throws Exception {
        // Port 0 takes any free port; a backlog of 1 suffices for the single client.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final Socket[] client = new Socket[1];
        Thread serve = new Thread() {
            public void run() {
                try {
                    DataOutputStream out = new DataOutputStream((client[0] = server.accept()).getOutputStream());
                    // Each frame is a command byte, an int body length and the body; this one is
                    // command 99 with three zero bytes.
                    out.writeByte(99);
                    out.writeInt(3);
                    out.write(new byte[3]);
                    out.writeByte(ChatService.LOCAL);
                    // writeUTF("boss") writes a 2-byte length and 4 bytes, hence the body length
                    // of 6.
                    out.writeInt(6);
                    out.writeUTF("boss");
                    out.flush();
                } catch (Exception e) {
                }
            }
        };
        serve.start();
        MidletHarness.choose(MidletHarness.start("app.taldanex4.GameMidlet", server.getLocalPort()), "Connect");
        // items is private and static, so it is read by reflection with a null target.
        Field field = e.hud.Timer.class.getDeclaredField("items");
        field.setAccessible(true);
        Vector lines = (Vector) field.get(null);
        // Polls up to 250 times 20 ms, about 5 s, for the chat line to arrive.
        for (int i = 0; i < 250 && lines.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, lines.size());
        // After a second the line shows its age at the right of the screen, from y 50.
        Thread.sleep(1100);
        Image image = Image.createImage(GameView.width, 80);
        // paint is protected in Canvas, so it is called through reflection on the game screen.
        Method paint = Canvas.class.getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        paint.invoke(GameView.screen, image.getGraphics());
        int[] row = new int[40 * 16];
        // A 40 x 16 block at the right edge from y 50; any pixel whose RGB is not 0 counts as the
        // drawn line.
        image.getRGB(row, 0, 40, GameView.width - 40, 50, 40, 16);
        boolean drawn = false;
        for (int i = 0; i < row.length; i++) {
            drawn |= (row[i] & 0xFFFFFF) != 0;
        }
        assertTrue(drawn);
        // The drop: DelayedRunner connects again after 20 s.
        client[0].close();
        long dropped = System.currentTimeMillis();
        // The 30 s timeout bounds the wait; accept throws if no new connection comes.
        server.setSoTimeout(30000);
        server.accept().close();
        // One second of slack is allowed below the 20 s delay.
        assertTrue(System.currentTimeMillis() - dropped >= 19000);
        server.close();
    }
}
