package game.taldanex;

// The skill a character uses, of its template.
public final class Skill {
    public Template template = new Template();
    public int cooldown;
    public int range;
    public long lastUseTime;

    public static final class Template {
        public int type;
        public int skillId;
        public boolean passive;
    }
}
