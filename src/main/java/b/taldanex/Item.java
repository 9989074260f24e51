package b.taldanex;

import app.taldanex.Packet;

// An incoming message: its frame as a Packet.
public final class Item {
    public final Packet packet;

    public Item(Packet packet) {
        this.packet = packet;
    }
}
