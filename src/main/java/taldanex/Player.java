package taldanex;

// The player's state; it holds what the game puts there.
public final class Player {
    private static final Player player = new Player();
    public boolean interrupted;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;

    public static Player current() {
        return player;
    }
}
