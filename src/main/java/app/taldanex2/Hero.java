package app.taldanex2;

// The own character, with what the automatic potions read.
public final class Hero extends Player {
    public int maxHp = 1;
    public int mp;
    public int maxMp = 1;

    public static Hero current() {
        return (Hero) getInstance();
    }
}
