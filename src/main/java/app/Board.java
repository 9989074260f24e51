package app;

// The game board of program A; its cell reports whether a piece is moving.
public final class Board {
    private static final Board board = new Board();
    public boolean moving;

    public static Board cell() {
        return board;
    }
}
