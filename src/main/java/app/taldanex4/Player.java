package app.taldanex4;

// My character; all the code's names for it return the one object.
public final class Player extends Entity {
    private static final Player me = new Player();
    public static int mapId;
    public int charId;
    public int state;
    public int hp;
    public int level;
    public boolean isFrozen;
    public boolean isStunned;
    public int cx;
    public int cy;
    public int mapIndex;
    public Skill currentSkill = new Skill();
    public MovePoint target;
    public MoveTarget moveTarget;
    public MapItem targetItem;
    public final Info info = new Info();

    public static Player current() {
        return me;
    }

    public static Player getMyPlayer() {
        return me;
    }

    public boolean isBusy() {
        return GameState.getInstance().busy;
    }

    public int getLevel() {
        return level;
    }

    public static final class Info {
        // The character the player targets; there is always one, as the 44 s report (auto.Timer) reads it.
        public Item target = new Item();
    }
}
