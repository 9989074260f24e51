package game.taldanex;

// A character of the game; myChar is the player's own. Its game.core/game.excerpt spellings
// (GameWorld.getPlayer, Char.getMyChar, Player.getMyPlayer) are this one too.
public final class Char {
    private static final Char me = new Char();
    public Skill skill = new Skill();
    public Char focus;
    public Item[] items = new Item[0];
    public String name;
    public int charId;
    public int x;
    public int y;
    public int cx;
    public int cy;
    public int baseY;
    public int state;
    public int hp;
    public boolean busy;
    public boolean locked;
    public boolean isBlocked;
    public boolean attacking;
    public game.core.Waypoint moveTarget;

    public static Char myChar() {
        return me;
    }

    public static boolean isValid(Char character) {
        return character != null && character.hp > 0;
    }

    public boolean isAttacking() {
        return attacking;
    }
}
