package app;

import app.taldanex.Panel;

// The client state of program A: alternate mode hands two panel keys to its overlays.
public final class Client {
    private static final Client client = new Client();
    public boolean alternateMode;
    public Panel secondOverlay;
    public Panel thirdOverlay;

    public static Client getInstance() {
        return client;
    }
}
