package b.taldanex;

import app.taldanex.SocketClient;

// The state of a connect: pending until opened, with the host to notify.
public final class Core {
    public volatile boolean pending;
    public volatile boolean connecting;
    public Host listener;
    public SocketClient connection;
    public String host;
    public int port;
}
