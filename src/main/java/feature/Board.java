package feature;

// The status of the board the dialog is shown on.
public final class Board {
    public int status;
}
