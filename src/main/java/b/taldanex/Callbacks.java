package b.taldanex;

import app.taldanex.SocketClient;

// The connect callback of a core: opens its connection if it is not open yet (SocketClient only
// prints a failed open, so the open is tried by its stream).
public final class Callbacks {
    public static boolean connected;
    private final Core core;

    private Callbacks(Core core) {
        this.core = core;
    }

    public static Callbacks create(Core core) {
        return new Callbacks(core);
    }

    public void invoke() {
        if (core.connection == null) {
            SocketClient client = new SocketClient(core.host, core.port);
            try {
                if (client.openOutputStream() != null) {
                    core.connection = client;
                }
            } catch (RuntimeException e) {
            }
        }
    }
}
