/*
 * Per-player state in public fields with plain getters for busy and level; the static instance is
 * the own character.
 */
package app.taldanex2;

// A player in the world; getInstance, me and myPlayer are the own character (a Hero).
public class Player extends Entity {
    private static Player instance;
    public int homeIndex;
    public Skill skill;
    public int state;
    public int hp;
    public boolean dead;
    public boolean locked;
    public boolean busy;
    public Position destination;
    public Item focusedItem;
    public int level;
    public int type;
    public int status;
    public int groupId;

    /**
     * Creates the Hero on first call, unsynchronized; every later call returns that same object,
     * so Hero.current's cast holds.
     */
    public static Player getInstance() {
        if (instance == null) {
            instance = new Hero();
        }
        return instance;
    }

    public static Player me() {
        return getInstance();
    }

    public static Player myPlayer() {
        return getInstance();
    }

    public boolean isBusy() {
        return busy;
    }

    public int getLevel() {
        return level;
    }
}
