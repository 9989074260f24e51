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

import app.taldanex2.Fonts;
import app.taldanex2.GameFont;
import app.taldanex2.GameGraphics;
import app.taldanex2.GameScreen;
import lib.MidletHarness;

// Frames from the server reach program C's TaskRunner: a chat line goes to the chat log, which the
// game screen draws; a command the code does not name is passed over. This test plays the server.
public class IncomingTest {
    private static int drawn;

    private static void frame(DataOutputStream out, int command, String text) throws Exception {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        new DataOutputStream(payload).writeUTF(text);
        out.writeByte(command);
        out.writeInt(payload.size());
        payload.writeTo(out);
        out.flush();
    }

    @Test
    public void chatFromTheServerIsDrawnOnTheGameScreen() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        List menu = MidletHarness.start("app.taldanex2.GameMidlet", server.getLocalPort());
        MidletHarness.choose(menu, "Connect");
        Socket client = server.accept();
        Fonts.normal = Fonts.highlight = new GameFont(0) {
            public void drawString(GameGraphics g, String text, int x, int y, int align, int style) {
                drawn++;
            }
        };
        GameScreen screen = GameScreen.instance; // not shown, so only this test paints it
        Method paint = Canvas.class.getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        Graphics graphics = Image.createImage(100, 100).getGraphics();

        DataOutputStream out = new DataOutputStream(client.getOutputStream());
        frame(out, 99, "x");
        frame(out, 3, "hello");
        for (int i = 0; i < 250 && drawn == 0; i++) {
            Thread.sleep(20);
            paint.invoke(screen, graphics);
        }
        drawn = 0;
        paint.invoke(screen, graphics);
        assertEquals(1, drawn); // one line: the chat, not the other frame
        client.close();
        server.close();
    }
}
