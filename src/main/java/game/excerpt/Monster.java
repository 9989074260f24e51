package game.excerpt;

// A mob of the game screen.
public final class Monster {
    public int status;
    public int hp;
    public boolean isHidden;
    public int x;
    public int y;
}
