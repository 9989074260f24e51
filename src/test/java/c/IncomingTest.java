package c;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.Test;

import app.taldanex2.GameScreen;
import lib.MidletHarness;

// Frames from the server reach program C's TaskRunner: a chat line goes to the chat log, which the
// game screen draws with the program's fonts; a command the code does not name is passed over. This
// test plays the server.
public class IncomingTest {
    private static void frame(DataOutputStream out, int command, String text) throws Exception {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        new DataOutputStream(payload).writeUTF(text);
        out.writeByte(command);
        out.writeInt(payload.size());
        payload.writeTo(out);
        out.flush();
    }

    // The lines the game screen shows: the log draws line i at y = 50 + 10 i.
    private static int lines() throws Exception {
        GameScreen screen = GameScreen.instance; // not shown, so only this test paints it
        Image image = Image.createImage(screen.getWidth(), screen.getHeight());
        Method paint = Canvas.class.getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        paint.invoke(screen, image.getGraphics());
        int[] rgb = new int[screen.getWidth() * screen.getHeight()];
        image.getRGB(rgb, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        int last = -1;
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xffffff) != 0) last = i / screen.getWidth();
        }
        return last < 0 ? 0 : (last - 50) / 10 + 1;
    }

    // Waits until the screen shows this many lines (a line shows its age, the rest of its text is
    // hidden, so it shows after a second) and they stay.
    private static void awaitLines(int count) throws Exception {
        for (int i = 0; i < 250 && lines() != count; i++) Thread.sleep(20);
        Thread.sleep(300);
        assertEquals(count, lines());
    }

    // The log shows the chat, not the other frame, and keeps the five newest lines.
    @Test
    public void chatFromTheServerIsDrawnOnTheGameScreen() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        List menu = MidletHarness.start("app.taldanex2.GameMidlet", server.getLocalPort());
        MidletHarness.choose(menu, "Connect");
        Socket client = server.accept();
        DataOutputStream out = new DataOutputStream(client.getOutputStream());
        frame(out, 99, "x");
        for (int i = 0; i < 4; i++) frame(out, 3, "hello");
        awaitLines(4);
        frame(out, 3, "hello");
        frame(out, 3, "hello");
        awaitLines(5);
        client.close();
        server.close();
    }
}
