package game.excerpt;

// My character (see game.taldanex.Char).
public final class Char {
    public static game.taldanex.Char getMyChar() {
        return game.taldanex.Char.myChar();
    }
}
