package client;

// The phase of the screen the dialog is drawn on.
public final class State {
    public static int phase;

    private State() {
    }
}
