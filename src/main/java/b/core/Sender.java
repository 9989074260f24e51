package b.core;

import java.io.IOException;

import app.taldanex.Packet;

// Sends chat lines to the game server as frames of command CHAT: recipient, then text.
public final class Sender {
    public static final byte CHAT = 1;

    public void send(String text, String recipient) {
        Packet packet = new Packet(CHAT);
        try {
            packet.getOut().writeUTF(recipient == null ? "" : recipient);
            packet.getOut().writeUTF(text);
        } catch (IOException e) {
            return;
        }
        b.taldanex.Host.instance.send(packet);
    }

    // Nothing waits to be sent, so there is nothing to cancel.
    public void cancel() {
    }
}
